// Stands for androidx.camera.core.impl.CaptureConfig as a capture callback reads its tag bundle.
package unnamed;

public final class CaptureConfig {
    public TagBundle tagBundle;
}
