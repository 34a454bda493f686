package me.didit.sdk.features.document.camera

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.x81

// Join for unnamed.DispatchingLambda: rememberCameraZoomController's lifecycle effect as a function.

/** Syncs the zoom controller from the camera on every resume, until the effect leaves. */
internal fun observeForegroundSync(
    lifecycleOwner: LifecycleOwner,
    controller: CameraZoomController,
    scope: x81,
): DisposableEffectResult {
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) controller.syncFromCamera()
    }
    lifecycleOwner.lifecycle.addObserver(observer)
    return with(scope.scope) { onDispose { lifecycleOwner.lifecycle.removeObserver(observer) } }
}
