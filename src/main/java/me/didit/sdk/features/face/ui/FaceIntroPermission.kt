@file:JvmName("FaceIntroScreenKt")
@file:JvmMultifileClass

package me.didit.sdk.features.face.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import me.didit.sdk.features.document.camera.CameraManager
import me.didit.sdk.core.network.EventService
import me.didit.sdk.features.face.FaceCoordinator
import me.didit.sdk.models.SessionEventStep

// Part of the FaceIntroScreenKt class with FaceIntroScreen.kt: the intro's permission answer,
// which the permission launcher and unnamed.MultiplexedLambda (kind 6) call, and the liveness
// start of FaceIntroScreenContent.

/** The camera permission answer on the intro (the permission launcher's callback body). */
@JvmName("n")
internal fun onCameraPermissionResult(
    coordinator: FaceCoordinator,
    cameraDenied: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    granted: Boolean,
): Any {
    EventService.cameraPermission(granted, SessionEventStep.FACE_INTRO)
    // A grant starts liveness only for active liveness; a denial shows the access-needed card
    // and ends loading. The event is logged for both outcomes.
    if (granted && coordinator.isActiveLiveness()) {
        cameraDenied.value = false
        coordinator.startActiveLiveness()
    } else if (!granted) {
        isLoading.value = false
        cameraDenied.value = true
    }
    return Unit
}

/**
 * Starts active liveness from the intro's continue button (FaceIntroScreenContent): without a
 * camera the no-camera card shows; with the permission liveness starts; otherwise it is asked for.
 */
internal fun startActiveLiveness(
    context: Context,
    coordinator: FaceCoordinator,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    isLoading: MutableState<Boolean>,
    noCamera: MutableState<Boolean>,
    permissionDenied: MutableState<Boolean>,
) {
    if (CameraManager.isCameraUnavailable(context)) {
        isLoading.value = false
        noCamera.value = true
        return
    }
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
        permissionDenied.value = false
        coordinator.startActiveLiveness()
        return
    }
    permissionLauncher.launch(Manifest.permission.CAMERA)
}
