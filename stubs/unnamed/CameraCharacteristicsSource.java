// Stands for CameraX's camera characteristics holder (not served; nothing reads one here).
package unnamed;

public interface CameraCharacteristicsSource {
}
