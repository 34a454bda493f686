/*
 * Connects pointer gestures on the code input row to the platform text toolbar's paste menu.
 * runPasteMenuFlow builds the tap and long-press handlers and gives them to detectTapGestures, and
 * a long press goes on to showPasteMenuIfAvailable. That function's paste callback joins the
 * clipboard text onto the current code and passes the result through applyOtpEdit before calling
 * acceptInput. The State parameters are read when a gesture fires, so the handlers always see
 * current values.
 */
package me.didit.sdk.ui.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.TextToolbar

/**
 * Long press shows the paste menu when the code is not locked and the clipboard has text;
 * tap hides the menu, focuses the input and shows the keyboard.
 */
internal suspend fun PointerInputScope.runPasteMenuFlow(
    focusRequester: FocusRequester,
    clipboard: ClipboardManager,
    platformToolbar: TextToolbar,
    currentLocked: State<Boolean>,
    pasteMenuShown: MutableState<Boolean>,
    rowBounds: MutableState<Rect>,
    acceptInput: (String) -> Unit,
    codeLength: Int,
    alphanumeric: Boolean,
    currentCode: State<String>,
    hidePasteMenu: () -> Unit,
    keyboardController: SoftwareKeyboardController?,
) {
    val onLongPress: (Offset) -> Unit = {
        showPasteMenuIfAvailable(
            focusRequester, clipboard, platformToolbar, currentLocked, pasteMenuShown,
            rowBounds, acceptInput, codeLength, alphanumeric, currentCode,
        )
    }
    val onTap: (Offset) -> Unit = {
        hidePasteMenu()
        focusRequester.requestFocus()
        keyboardController?.show()
    }
    // Suspends while gestures are tracked, so nothing after this call runs until the scope stops.
    detectTapGestures(onLongPress = onLongPress, onTap = onTap)
}

private fun showPasteMenuIfAvailable(
    focusRequester: FocusRequester,
    clipboard: ClipboardManager,
    platformToolbar: TextToolbar,
    currentLocked: State<Boolean>,
    pasteMenuShown: MutableState<Boolean>,
    rowBounds: MutableState<Rect>,
    acceptInput: (String) -> Unit,
    codeLength: Int,
    alphanumeric: Boolean,
    currentCode: State<String>,
) {
    // Focus is requested before the lock and clipboard checks, so a long press focuses the input
    // even when no menu appears.
    focusRequester.requestFocus()
    if (currentLocked.value) return
    if (!clipboard.hasText()) return
    // Set only after both checks pass.
    pasteMenuShown.value = true
    // The clipboard is read again when Paste is chosen; for example, code "12" and clipboard
    // "3456" give applyOtpEdit the old value "12" and the proposed value "123456".
    platformToolbar.showMenu(
        rect = rowBounds.value,
        onCopyRequested = null,
        onPasteRequested = {
            val text = clipboard.getText()?.text.orEmpty()
            acceptInput(applyOtpEdit(currentCode.value, currentCode.value + text, codeLength, alphanumeric))
        },
        onCutRequested = null,
        onSelectAllRequested = null,
    )
}
