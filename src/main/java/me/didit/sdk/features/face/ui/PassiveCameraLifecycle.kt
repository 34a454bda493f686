package me.didit.sdk.features.face.ui

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import me.didit.sdk.features.document.camera.CameraOption
import me.didit.sdk.features.face.FacePassiveEvents
import me.didit.sdk.features.face.ui.PassiveCameraLifecycleKt.CAMERA_STALL_TIMEOUT_MS
import me.didit.sdk.features.face.ui.PassiveCameraLifecycleKt.MANUAL_START_ATTEMPTS
import me.didit.sdk.features.face.ui.PassiveCameraLifecycleKt.PLAYBACK_START_TIMEOUT_MS
import me.didit.sdk.features.face.ui.PassiveCameraLifecycleKt.cameraDevicesLog

/**
 * Watches the passive selfie camera from its start to the first frame and while it streams.
 * The cameras are reported once. A start that shows no frame within [PLAYBACK_START_TIMEOUT_MS]
 * offers the retry card while manual starts remain ([MANUAL_START_ATTEMPTS] in all), and times
 * out after the last. Once streaming, [CAMERA_STALL_TIMEOUT_MS] without a frame offers the retry
 * card again; the next frame hides it.
 */
internal class PassiveCameraLifecycle(
    private val scope: CoroutineScope,
    private val actions: Actions,
    private val nowMs: () -> Long = SystemClock::elapsedRealtime,
) {
    /** What the lifecycle asks of the screen. */
    interface Actions {
        suspend fun cameras(): List<CameraOption>
        fun restartCamera()
        fun showRetryCard(show: Boolean)
        fun timeOut()
    }

    private var attempts = 0
    private var camerasReported = false
    private var watchdog: Job? = null
    @Volatile private var lastFrameAtMs: Long? = null

    /** The camera is being started (first start or a retry). */
    fun start() {
        attempts++
        lastFrameAtMs = null
        watchdog?.cancel()
        watchdog = scope.launch {
            if (!camerasReported) {
                camerasReported = true
                FacePassiveEvents.cameraDevices(cameraDevicesLog(actions.cameras()))
            }
            delay(PLAYBACK_START_TIMEOUT_MS)
            if (lastFrameAtMs == null) {
                if (attempts < MANUAL_START_ATTEMPTS) {
                    actions.showRetryCard(true)
                } else {
                    actions.timeOut()
                    return@launch
                }
            }
            while (isActive) {
                delay(STALL_CHECK_MS)
                val last = lastFrameAtMs ?: continue
                if (nowMs() - last >= CAMERA_STALL_TIMEOUT_MS) actions.showRetryCard(true)
            }
        }
    }

    /** A camera frame arrived: the stream is playing, so any retry card goes. */
    fun onFrame() {
        val wasStalled = lastFrameAtMs.let { it == null || nowMs() - it >= CAMERA_STALL_TIMEOUT_MS }
        lastFrameAtMs = nowMs()
        if (wasStalled) actions.showRetryCard(false)
    }

    /** The retry card's button: the camera starts again, as one more manual attempt. */
    fun retry() {
        actions.showRetryCard(false)
        actions.restartCamera()
        start()
    }

    fun stop() {
        watchdog?.cancel()
        watchdog = null
    }

    private companion object {
        const val STALL_CHECK_MS = 1_000L
    }
}
