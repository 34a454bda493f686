package me.didit.sdk.features.location.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.platform.ClipboardManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CompletableDeferred
import me.didit.sdk.features.location.LocationCoordinator
import me.didit.sdk.features.location.LocationScreen
import unnamed.x81

// Joins for unnamed.LambdaDispatcher (kinds 26 and 27) and unnamed.TaggedLambda (kinds 26 and 27):
// LocationStepView's callbacks as functions; and its lifecycle effect for unnamed.DispatchingLambda.

/** The access-off screen's settings tap: tells whether the location services are off. */
internal fun notifyServicesOff(onNotifyServicesOff: (Boolean) -> Unit, screen: LocationScreen): Any {
    onNotifyServicesOff((screen as LocationScreen.AccessOff).servicesOff)
    return Unit
}

/** Hands the text on to the callback. */
internal fun dispatchText(onText: (String) -> Unit, text: String): Any {
    onText(text)
    return Unit
}

/** The permission answer completes the pending prompt, which is then cleared (TaggedLambda kind 26). */
internal fun onPermissionResult(
    pendingPrompt: Array<CompletableDeferred<Map<String, Boolean>>?>,
    result: Map<String, Boolean>,
): Any {
    pendingPrompt[0]?.complete(result)
    pendingPrompt[0] = null
    return Unit
}

/** Puts the text on the clipboard (TaggedLambda kind 27). */
internal fun copyToClipboard(clipboard: ClipboardManager, text: String): Any {
    clipboard.setText(AnnotatedString(text))
    return Unit
}

/** Hands every resume to the coordinator, until the effect leaves. */
internal fun observeLifecycle(owner: LifecycleOwner, coordinator: LocationCoordinator, scope: x81): DisposableEffectResult {
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) coordinator.onResume()
    }
    owner.lifecycle.addObserver(observer)
    return with(scope.scope) { onDispose { owner.lifecycle.removeObserver(observer) } }
}
