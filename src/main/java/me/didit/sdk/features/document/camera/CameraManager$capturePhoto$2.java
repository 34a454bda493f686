package me.didit.sdk.features.document.camera;

import unnamed.BinaryFunction;

/**
 * Body of the main-thread task that capturePhoto's error callback posts: the caller hears of the
 * failed capture as a null bitmap with a null crop.
 */
public final class CameraManager$capturePhoto$2 {
    private CameraManager$capturePhoto$2() {
    }

    public static void notifyCaptureError(BinaryFunction onCaptured) {
        onCaptured.invoke(null, null);
    }
}
