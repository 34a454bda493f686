package me.didit.sdk.features.face.components;

import unnamed.ActionsHolder;
import unnamed.n42;

// Function adapter that forwards invoke() to the FaceFrameOverlay lambda body.
public final class FaceFrameOverlayAdapter implements ActionsHolder {
    @Override
    public final Object invoke(Object arg) {
        // The argument must be an n42; any other type fails with ClassCastException here.
        return FaceFrameOverlayKt$FaceFrameOverlay$2.scrollToIndexOne((n42) arg);
    }
}
