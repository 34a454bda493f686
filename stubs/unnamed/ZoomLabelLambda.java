// Stands for the SDK's compiled semantics block of a zoom level button (an R8 lambda group, kind 1): selected.
package unnamed;

import me.didit.sdk.features.document.camera.CameraZoomControlKt;

public final class ZoomLabelLambda implements ActionsHolder {
    private final boolean selected;

    public ZoomLabelLambda(byte kind, boolean selected) {
        this.selected = selected;
    }

    @Override
    public Object invoke(Object semantics) {
        return CameraZoomControlKt.applySelectedSemantics(selected, (SemanticsReceiver) semantics);
    }
}
