package me.didit.sdk.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper

/** ThemedRadioIndicator for Kotlin callers: hands on to the compiled ThemedRadioIndicatorKt. */
@Composable
fun ThemedRadioIndicator(selected: Boolean, modifier: Modifier = Modifier) {
    ThemedRadioIndicatorKt.ThemedRadioIndicator(selected, ModifierWrapper.of(modifier), ComposerWrapper.of(currentComposer), 0, 0)
}
