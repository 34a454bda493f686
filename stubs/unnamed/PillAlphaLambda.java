// Stands for the SDK's compiled graphicsLayer block of the zoom pill: its alpha from the visibility animation.
package unnamed;

import me.didit.sdk.features.document.camera.CameraZoomControlKt;

public final class PillAlphaLambda implements ActionsHolder {
    private final float enabledAlpha;
    private final ValueState pillVisibility;

    public PillAlphaLambda(float enabledAlpha, ValueState pillVisibility) {
        this.enabledAlpha = enabledAlpha;
        this.pillVisibility = pillVisibility;
    }

    @Override
    public Object invoke(Object layer) {
        return CameraZoomControlKt.applyPillAlpha(enabledAlpha, pillVisibility, (ExtensionMarker) layer);
    }
}
