package me.didit.sdk.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper
import unnamed.composableSlot

/** SecondaryButton for Kotlin callers: hands on to the compiled SecondaryButtonKt. */
@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    leadingIcon: (@Composable () -> Unit)? = null,
    textStyle: TextStyle? = null,
) {
    SecondaryButtonKt.SecondaryButton(
        text,
        onClick,
        ModifierWrapper.of(modifier),
        enabled,
        loading,
        leadingIcon?.let(::composableSlot),
        textStyle?.let { unnamed.TextStyle(it) },
        ComposerWrapper.of(currentComposer),
        0,
        0,
    )
}
