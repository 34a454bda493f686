// Stands for Flutter's registry of render surfaces (each released when the registry goes).
package unnamed;

public class SurfaceRegistry {
    public SurfaceMap surfaces;
}
