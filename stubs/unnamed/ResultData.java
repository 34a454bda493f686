// Stands for the value a CameraX future transform yields (unidentified: a camera result type).
package unnamed;

public interface ResultData {
}
