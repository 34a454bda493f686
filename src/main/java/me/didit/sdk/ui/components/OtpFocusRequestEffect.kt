/*
 * Once shouldFocus turns true, asks for focus every frame for up to ten frames and shows the soft
 * keyboard as soon as isFocused reports focus. isFocused must be kept in sync with the field's
 * real focus by the caller, or the keyboard is never shown.
 */
package me.didit.sdk.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

@Composable
internal fun OtpFocusRequestEffect(
    shouldFocus: Boolean,
    keyboardController: SoftwareKeyboardController?,
    focusRequester: FocusRequester,
    isFocused: MutableState<Boolean>
) {
    // Keyed on shouldFocus, so turning it false cancels a running retry loop.
    LaunchedEffect(shouldFocus) {
        if (!shouldFocus) return@LaunchedEffect

        // Retry once per frame, up to 10 frames, until the field reports focus
        repeat(10) {
            // requestFocus can throw while the requester is not yet attached; swallowing that lets
            // the next frame try again.
            runCatching { focusRequester.requestFocus() }
            if (isFocused.value) {
                keyboardController?.show()
                return@LaunchedEffect
            }
            // Waits a frame so the focus change can reach isFocused; after ten misses the effect
            // ends without showing the keyboard.
            withFrameNanos { }
        }
    }
}
