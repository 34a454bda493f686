package me.didit.sdk.features.document.ui

import android.Manifest
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.Locale
import me.didit.sdk.core.network.EventService
import me.didit.sdk.features.document.camera.CameraManager
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.ui.components.NoCameraState

// Joins for unnamed.MultiplexedLambda (kind 3) and unnamed.ActionDispatcher (kinds 2 and 3):
// DocumentCaptureScreen's permission re-check effect, permission answer and camera timeout as
// functions.

/**
 * Re-checks the camera permission on every resume (e.g. back from system settings) until the
 * effect leaves; the observer comes off with LifecycleObserverDisposable.
 */
internal fun recheckPermissionOnResume(
    lifecycleOwner: LifecycleOwner,
    checkCameraPermission: () -> Boolean,
    hasPermission: MutableState<Boolean>,
): DisposableEffectResult {
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && !hasPermission.value && checkCameraPermission()) {
            hasPermission.value = true
        }
    }
    lifecycleOwner.lifecycle.addObserver(observer)
    return object : DisposableEffectResult {
        override fun dispose() = lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

/**
 * The camera permission answer. An answer without a CAMERA entry, such as an audio-only request,
 * leaves the permission state and permissionRequested unchanged.
 */
internal fun onResultMap(
    eventStep: SessionEventStep,
    side: DocumentCaptureSide,
    hasPermission: MutableState<Boolean>,
    permissionRequested: MutableState<Boolean>,
    results: Map<String, Boolean>,
): Any {
    val granted = results[Manifest.permission.CAMERA] ?: return Unit
    hasPermission.value = granted
    permissionRequested.value = true
    EventService.cameraPermission(granted, eventStep)
    if (!granted) {
        EventService.cameraErrorLog(
            error = "NO_PERMISSIONS_GIVEN",
            step = eventStep,
            component = SessionEventComponent.DOCUMENT_CAMERA,
            extra = mapOf(
                "permission" to "CAMERA",
                "side" to side.name.lowercase(Locale.ROOT)
            )
        )
    }
    return Unit
}

/**
 * A camera stall: logged with its recovery attempt; a stall from an unavailable camera switches
 * to the no-camera card instead of retrying again.
 */
internal fun onCameraTimeout(
    eventStep: SessionEventStep,
    side: DocumentCaptureSide,
    cameraManager: CameraManager,
    noCamera: NoCameraState,
    attempt: Int,
): Any {
    EventService.cameraErrorLog(
        "CAMERA_TIMEOUT",
        eventStep,
        SessionEventComponent.DOCUMENT_CAMERA,
        "Camera preview did not receive first frame before timeout",
        mapOf(
            "recovery_attempt" to attempt,
            "max_recovery_attempts" to 3,
            "side" to side.name.lowercase(Locale.ROOT)
        )
    )
    // A timeout caused by an unavailable camera switches to the no-camera card instead of
    // retrying again.
    if (CameraManager.isUnavailableError(cameraManager.cameraError.value)) {
        noCamera.isShown = true
    }
    return Unit
}
