package me.didit.sdk.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper

/** VfLink for Kotlin callers: hands on to the compiled VfUploadKt. */
@Composable
fun VfLink(label: String, onClick: () -> Unit, modifier: Modifier = Modifier, icon: Int? = null, enabled: Boolean = true) {
    VfUploadKt.VfLink(
        label,
        onClick,
        ModifierWrapper.of(modifier),
        icon,
        enabled,
        ComposerWrapper.of(currentComposer),
        0,
        0,
    )
}
