package me.didit.sdk.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import unnamed.ComposerWrapper
import unnamed.composableSlot

/** DiditTheme for Kotlin callers: hands on to the compiled DiditThemeKt. */
@Composable
fun DiditTheme(content: @Composable () -> Unit) {
    DiditThemeKt.DiditTheme(composableSlot(content), ComposerWrapper.of(currentComposer), 0)
}
