// Stands for androidx.camera.core.ImageInfo, under the name mobile_scanner's analyzer uses.
package unnamed;

public interface FrameInfo extends androidx.camera.core.ImageInfo {
}
