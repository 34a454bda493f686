package me.didit.sdk.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper
import unnamed.composableScopeSlot

/** ScreenContainer for Kotlin callers: hands on to the compiled ScreenContainerKt. */
@Composable
fun ScreenContainer(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    ScreenContainerKt.ScreenContainer(
        ModifierWrapper.of(modifier),
        composableScopeSlot(content),
        ComposerWrapper.of(currentComposer),
        0,
        0,
    )
}
