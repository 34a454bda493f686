package me.didit.sdk.features.sandbox.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper

/** SandboxBanner for Kotlin callers: hands on to the compiled SandboxBannerKt. */
@Composable
fun SandboxBanner(modifier: Modifier = Modifier) {
    SandboxBannerKt.SandboxBanner(ModifierWrapper.of(modifier), ComposerWrapper.of(currentComposer), 0, 0)
}

/** SandboxScanningNotice for Kotlin callers: hands on to the compiled SandboxBannerKt. */
@Composable
fun SandboxScanningNotice(modifier: Modifier = Modifier) {
    SandboxBannerKt.SandboxScanningNotice(ModifierWrapper.of(modifier), ComposerWrapper.of(currentComposer), 0, 0)
}
