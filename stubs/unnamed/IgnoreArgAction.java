// Stands for the SDK's compiled one-argument lambdas that drop their argument (an R8 lambda group; kind 20 is
// CameraPreview's default error callback).
package unnamed;

import me.didit.sdk.features.document.camera.CameraPreviewKt;

public final class IgnoreArgAction implements ActionsHolder {
    private final byte kind;

    public IgnoreArgAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        return CameraPreviewKt.ignoreCameraError((Exception) argument);
    }
}
