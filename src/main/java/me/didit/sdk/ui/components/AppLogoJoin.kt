package me.didit.sdk.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper

// AppLogoKt's logos for Kotlin callers: hand on to the compiled Java with the wrapped composer. A size
// left unspecified takes the logo's own default height.

@Composable
fun AppLogo(modifier: Modifier = Modifier, size: Dp = Dp.Unspecified, coloredFallback: Boolean = false) {
    val defaults = if (size == Dp.Unspecified) 2 else 0
    AppLogoKt.AppLogo_uFdPcIQ(ModifierWrapper.of(modifier), size.value, coloredFallback, ComposerWrapper.of(currentComposer), 0, defaults)
}

@Composable
fun DiditColoredLogo(modifier: Modifier = Modifier, size: Dp = Dp.Unspecified) {
    val defaults = if (size == Dp.Unspecified) 2 else 0
    AppLogoKt.DiditColoredLogo_rAjV9yQ(ModifierWrapper.of(modifier), size.value, ComposerWrapper.of(currentComposer), 0, defaults)
}
