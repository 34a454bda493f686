// Stands for the cache an OutputConfig keeps (camera-camera2-pipeline, not served; nothing sets one here).
package unnamed;

public interface OutputCache {
}
