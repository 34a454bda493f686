/*
 * Single ActionsHolder that dispatches on kind: 0 applies an animated alpha, 1 a rise scale, and
 * any other value draws a field border, each with amount and target.
 */
package unnamed;

import me.didit.sdk.features.document.camera.CameraZoomControlKt;
import me.didit.sdk.features.signature.ui.SignatureFieldViewsKt;
import me.didit.sdk.ui.components.ComponentsJoinKt;

public final class DispatchingLambda2 implements ActionsHolder {
    public final byte kind;
    public final float amount;
    public final Object target;

    public DispatchingLambda2(float amount, AnimatedAlphaState target) {
        this.kind = 0;
        this.amount = amount;
        this.target = target;
    }

    public DispatchingLambda2(Object target, float amount, byte kind) {
        this.kind = kind;
        this.target = target;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object obj) {
        // target is cast to the type each branch needs, so a kind that does not match the stored
        // target throws ClassCastException, for example kind 1 with an AnimatedAlphaState target.
        switch (kind) {
            case 0:
                return CameraZoomControlKt.applyPillAlpha(amount, (ValueState) target, (ExtensionMarker) obj);
            case 1:
                return ComponentsJoinKt.applyRiseScale((RiseScaleState) target, amount, (ExtensionMarker) obj);
            default:
                return SignatureFieldViewsKt.drawFieldBorder((FieldBorderStyle) target, amount, (BorderDrawScope) obj);
        }
    }
}
