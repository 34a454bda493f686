// Stands for the SDK's compiled graphicsLayer block of the zoom snapshot (an R8 lambda group, kind 0): scale and
// alpha from the visibility animation.
package unnamed;

import me.didit.sdk.features.document.camera.CameraZoomControlKt;

public final class SnapshotAlphaLambda implements ActionsHolder {
    private final ValueState snapshotVisibility;

    public SnapshotAlphaLambda(ValueState snapshotVisibility, byte kind) {
        this.snapshotVisibility = snapshotVisibility;
    }

    @Override
    public Object invoke(Object layer) {
        return CameraZoomControlKt.applySnapshotLayer(snapshotVisibility, (ExtensionMarker) layer);
    }
}
