// Stands for the SDK's compiled click handler of a zoom level button (an R8 lambda group, kind 0).
package unnamed;

import android.view.View;
import me.didit.sdk.features.document.camera.CameraZoomControlKt;

public final class ZoomClickLambda implements ActionCallback {
    private final View view;
    private final ActionCallback onClick;
    private final boolean selected;

    public ZoomClickLambda(byte kind, View view, ActionCallback onClick, boolean selected) {
        this.view = view;
        this.onClick = onClick;
        this.selected = selected;
    }

    @Override
    public Object invoke() {
        return CameraZoomControlKt.onZoomLevelClicked(selected, view, onClick);
    }
}
