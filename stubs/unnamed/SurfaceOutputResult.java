// Stands for CameraX's SurfaceOutput that a surface processor node hands downstream.
package unnamed;

public final class SurfaceOutputResult {
}
