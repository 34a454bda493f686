package me.didit.sdk.ui.components;

import unnamed.ActionsHolder;
import unnamed.ExtensionMarker;
import unnamed.OffsetAnimation;

/**
 * Captures the shake animation, an enabled flag and a size, and forwards them with the argument to
 * applyShakeOffset. The argument is cast to ExtensionMarker, so other types throw.
 */
public final class LayoutMeasureAction implements ActionsHolder {
    public final boolean enabled;
    public final OffsetAnimation paint;
    public final float size;

    public LayoutMeasureAction(float size, OffsetAnimation paint, boolean enabled) {
        this.enabled = enabled;
        this.paint = paint;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj) {
        float f = this.size;
        return OTPCodeInputKt$OTPCodeInput$9$1.applyShakeOffset(
                this.paint, this.enabled, f, (ExtensionMarker) obj);
    }
}
