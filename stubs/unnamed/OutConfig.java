// Stands for CameraX's SurfaceProcessorNode.OutConfig as its failure callback reads it: the targets
// (CameraEffect's PREVIEW 1, VIDEO_CAPTURE 2, IMAGE_CAPTURE 4) that the output serves.
package unnamed;

public final class OutConfig {
    public final int targets;

    public OutConfig(int targets) {
        this.targets = targets;
    }
}
