package me.didit.sdk.features.document.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

// Join for unnamed.MultiplexedLambda (kind 3): DocumentCaptureScreen's permission re-check effect
// as a function.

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
