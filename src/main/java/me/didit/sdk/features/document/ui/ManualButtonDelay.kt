package me.didit.sdk.features.document.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import me.didit.sdk.core.ml.DocumentDetectionManager

/**
 * Waits for the configured delay then reveals the manual capture button,
 * but only if no capture is in progress and no image has been captured yet.
 */
internal suspend fun showManualButtonAfterDelay(
    detectionManager: DocumentDetectionManager,
    isCapturing: MutableState<Boolean>,
    capturedImage: MutableState<Bitmap?>,
    showManualButton: MutableState<Boolean>
) {
    // The delay is read in seconds; for example, 3 becomes 3000 ms.
    val delayMs = (detectionManager.manualButtonDelay * 1000).toLong()
    kotlinx.coroutines.delay(delayMs)
    // Rechecked after the wait, because a capture may have started or finished meanwhile.
    if (!isCapturing.value && capturedImage.value == null) {
        showManualButton.value = true
    }
}
