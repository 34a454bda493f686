// Stands for the SDK's compiled semantics block of the zoom pill (an R8 lambda group, kind 1): its content
// description.
package unnamed;

import me.didit.sdk.features.document.camera.CameraZoomControlKt;

public final class ZoomPillLambda implements ActionsHolder {
    private final String label;

    public ZoomPillLambda(String label, byte kind) {
        this.label = label;
    }

    @Override
    public Object invoke(Object semantics) {
        return CameraZoomControlKt.applyZoomLabelSemantics(label, (SemanticsReceiver) semantics);
    }
}
