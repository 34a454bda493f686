package me.didit.sdk.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper
import unnamed.ShapeWrapper
import unnamed.uj0

/**
 * PrimaryButton for Kotlin callers: hands on to the compiled PrimaryButtonKt. Styling left null
 * keeps the shared flow button.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    textStyle: TextStyle? = null,
    contentAlpha: Float? = null,
    shape: Shape? = null,
    containerColor: Color? = null,
    contentColor: Color? = null,
) {
    PrimaryButtonKt.PrimaryButton_CkWFChI(
        text,
        onClick,
        ModifierWrapper.of(modifier),
        enabled,
        loading,
        textStyle?.let { unnamed.TextStyle(it) },
        contentAlpha,
        shape?.let(ShapeWrapper::of),
        containerColor?.let { uj0(it.value.toLong()) },
        contentColor?.let { uj0(it.value.toLong()) },
        ComposerWrapper.of(currentComposer),
        0,
        0,
    )
}
