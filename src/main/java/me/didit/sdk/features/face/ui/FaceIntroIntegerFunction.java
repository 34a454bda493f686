/*
 * Wraps two FaceIntroScreen offset functions behind one callback: invoke casts its argument to
 * Integer and returns enterOffset when id is 0, and exitOffset for any other id.
 */
package me.didit.sdk.features.face.ui;

import unnamed.ActionsHolder;

public final class FaceIntroIntegerFunction implements ActionsHolder {
    public final byte id;

    public FaceIntroIntegerFunction(byte id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return FaceIntroScreenKt$FaceIntroScreen$6.enterOffset((Integer) obj);
            default:
                return FaceIntroScreenKt$FaceIntroScreen$6.exitOffset((Integer) obj);
        }
    }
}
