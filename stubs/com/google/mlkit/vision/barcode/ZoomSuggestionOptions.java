// Stands for com.google.mlkit.vision.barcode.ZoomSuggestionOptions (ML Kit is not served here).
package com.google.mlkit.vision.barcode;

public final class ZoomSuggestionOptions {
    private ZoomSuggestionOptions() {
    }

    /** Asked to zoom the camera to a ratio; answers whether it did. */
    public interface ZoomCallback {
        boolean setZoom(float zoomRatio);
    }
}
