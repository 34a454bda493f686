package me.didit.sdk.features.poa.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper

/** InfoNote for Kotlin callers: hands on to the compiled InfoNoteKt. */
@Composable
internal fun InfoNote(text: String, modifier: Modifier = Modifier, endAligned: Boolean = false) {
    InfoNoteKt.InfoNote(text, ModifierWrapper.of(modifier), endAligned, ComposerWrapper.of(currentComposer), 0, 0)
}
