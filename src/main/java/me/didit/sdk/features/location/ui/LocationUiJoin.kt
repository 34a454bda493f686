package me.didit.sdk.features.location.ui

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CompletableDeferred
import me.didit.sdk.features.location.LocationScreen

// Joins for unnamed.LambdaDispatcher (kinds 26 and 27) and unnamed.TaggedLambda (kinds 26 and 27):
// LocationStepView's callbacks as functions.

/** The access-off screen's settings tap: tells whether the location services are off. */
fun notifyServicesOff(onNotifyServicesOff: (Boolean) -> Unit, screen: LocationScreen): Any {
    onNotifyServicesOff((screen as LocationScreen.AccessOff).servicesOff)
    return Unit
}

/** Hands the text on to the callback. */
fun dispatchText(onText: (String) -> Unit, text: String): Any {
    onText(text)
    return Unit
}

/** The permission answer completes the pending prompt, which is then cleared (TaggedLambda kind 26). */
fun onPermissionResult(
    pendingPrompt: Array<CompletableDeferred<Map<String, Boolean>>?>,
    result: Map<String, Boolean>,
): Any {
    pendingPrompt[0]?.complete(result)
    pendingPrompt[0] = null
    return Unit
}

/** Puts the text on the clipboard (TaggedLambda kind 27). */
fun copyToClipboard(clipboard: ClipboardManager, text: String): Any {
    clipboard.setText(AnnotatedString(text))
    return Unit
}
