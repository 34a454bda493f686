@file:JvmName("FaceIntroScreenKt")
@file:JvmMultifileClass

package me.didit.sdk.features.face.ui

import androidx.compose.runtime.MutableState
import me.didit.sdk.core.network.EventService
import me.didit.sdk.features.face.FaceCoordinator
import me.didit.sdk.models.SessionEventStep

// Part of the FaceIntroScreenKt class with FaceIntroScreen.kt: the intro's permission answer,
// which the permission launcher and unnamed.MultiplexedLambda (kind 6) call.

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
