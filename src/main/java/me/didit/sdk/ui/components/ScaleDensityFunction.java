/*
 * Maps a float to a shake offset by delegating to sinShakeOffset.
 */
package me.didit.sdk.ui.components;

import unnamed.FloatFunction;

public final class ScaleDensityFunction implements FloatFunction {
    @Override
    public final float scale(float density) {
        return OTPCodeInputKt$OTPCodeInput$7$1.sinShakeOffset(density);
    }
}
