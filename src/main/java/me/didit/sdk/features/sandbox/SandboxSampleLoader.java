/*
 * Turns a sample drawable into upload-ready image bytes by decoding the resource to a Bitmap and
 * handing it to ImageProcessor.compressForFileUpload.
 */
package me.didit.sdk.features.sandbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import me.didit.sdk.core.utils.SdkLogger;
import me.didit.sdk.features.document.camera.ImageProcessor;

import unnamed.q61;

public final class SandboxSampleLoader {
    public static final SandboxSampleLoader INSTANCE = new SandboxSampleLoader();
    public static final int $stable = 0;


    private SandboxSampleLoader() {
    }

    /**
     * Returns null when the resource decodes to no bitmap or when any exception is thrown, so
     * callers must handle null. Exceptions are logged with the DiditSDK tag only while SdkLogger
     * is enabled.
     */
    public static final byte[] loadJpegBytes(Context context, int i) {
        try {
            Bitmap bitmapDecodeResource = BitmapFactory.decodeResource(context.getResources(), i);
            if (bitmapDecodeResource == null) {
                return null;
            }
            return ImageProcessor.INSTANCE.compressForFileUpload(bitmapDecodeResource);
        } catch (Exception e) {
            if (SdkLogger.INSTANCE.isEnabled()) {
                q61.z("[SandboxSampleLoader] Failed to decode sample resource: ", e.getMessage(), "DiditSDK");
            }
            return null;
        }
    }
}
