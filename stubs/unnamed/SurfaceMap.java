// Stands for the map of surfaces by id (java.util.HashMap).
package unnamed;

public class SurfaceMap extends java.util.HashMap<Object, ManagedSurface> {
}
