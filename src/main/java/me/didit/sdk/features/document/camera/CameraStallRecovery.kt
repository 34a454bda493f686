package me.didit.sdk.features.document.camera

import android.util.Log

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import kotlinx.coroutines.delay

import me.didit.sdk.core.utils.SdkLogger

import androidx.compose.runtime.State

/** How long to wait for the first camera frame before attempting a recovery. */
internal const val CAMERA_INIT_TIMEOUT_MS = 3_000L
/** Pause between tearing the preview down and restarting it. */
internal const val CAMERA_RESTART_DELAY_MS = 300L
/** Maximum number of stuck-camera recovery attempts. */
internal const val MAX_CAMERA_RECOVERY_ATTEMPTS = 3

/**
 * Watches for the camera's first frame. While armed, if no frame arrives within
 * [CAMERA_INIT_TIMEOUT_MS], the preview is torn down and restarted, up to
 * [MAX_CAMERA_RECOVERY_ATTEMPTS] times. [onStallUnrecovered] is called with the attempt
 * count when the last attempt starts; [onRecoveredAfterStall] is called once when frames
 * arrive after at least one attempt.
 */
@Composable
internal fun CameraStallRecovery(
    isArmed: Boolean,
    isFirstFrameReceived: State<Boolean>,
    /** Restarts the watchdog when it changes. */
    key: Any?,
    /** Resets the attempt counter when it changes. */
    stateKey: Any?,
    logTag: String,
    onTearDownPreview: () -> Unit,
    onRestartPreview: () -> Unit,
    onStallUnrecovered: (Int) -> Unit,
    onRecoveredAfterStall: (Int) -> Unit,
) {
    // Keyed only on stateKey, so the count survives key changes and the attempt cap spans watchdog
    // restarts.
    val recoveryAttempts = remember(stateKey) { mutableIntStateOf(0) }
    // Ensures the "recovered after stall" callback fires at most once per state key.
    val recoveredReported = remember(stateKey) { mutableStateOf(false) }

    LaunchedEffect(isArmed, key, stateKey) {
        if (!isArmed) return@LaunchedEffect
        // Once the cap is reached, re-arming or a new key does nothing until stateKey changes.
        if (recoveryAttempts.intValue >= MAX_CAMERA_RECOVERY_ATTEMPTS) return@LaunchedEffect
        delay(CAMERA_INIT_TIMEOUT_MS)
        // Re-checked after each wait, so a frame within the first timeout means no attempt is
        // made.
        while (!isFirstFrameReceived.value) {
            recoveryAttempts.intValue++
            if (SdkLogger.isEnabled) {
                Log.w("DiditSDK", "[$logTag] Camera stuck - attempting recovery (${recoveryAttempts.intValue}/$MAX_CAMERA_RECOVERY_ATTEMPTS)")
            }
            // Reported before the last restart, so a later recovery can still trigger
            // onRecoveredAfterStall.
            if (recoveryAttempts.intValue == MAX_CAMERA_RECOVERY_ATTEMPTS) {
                onStallUnrecovered(recoveryAttempts.intValue)
            }
            // Restart the preview: tear it down, pause, then bring it back.
            onTearDownPreview()
            delay(CAMERA_RESTART_DELAY_MS)
            onRestartPreview()
            // No wait after the last restart; the loop ends whether or not frames arrive.
            if (recoveryAttempts.intValue >= MAX_CAMERA_RECOVERY_ATTEMPTS) break
            delay(CAMERA_INIT_TIMEOUT_MS)
        }
    }

    // Report the recovery exactly once: when frames are flowing again after a recovery attempt.
    LaunchedEffect(isFirstFrameReceived.value, stateKey) {
        // A nonzero count means at least one restart ran. The flag blocks repeat reports until
        // stateKey changes.
        if (isFirstFrameReceived.value && recoveryAttempts.intValue != 0 && !recoveredReported.value) {
            recoveredReported.value = true
            onRecoveredAfterStall(recoveryAttempts.intValue)
        }
    }
}
