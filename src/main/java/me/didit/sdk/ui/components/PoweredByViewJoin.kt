package me.didit.sdk.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper

/**
 * PoweredByView for Kotlin callers: hands on to the compiled PoweredByViewKt. Text, style and
 * colour left out set their defaults bits (the "Powered by" string, the caption style, the
 * theme's subtle text colour).
 */
@Composable
fun PoweredByView(
    modifier: Modifier = Modifier,
    text: String? = null,
    style: TextStyle? = null,
    textColor: Color = Color.Unspecified,
) {
    val defaults = (if (text == null) 2 else 0) or (if (style == null) 4 else 0) or
        (if (textColor == Color.Unspecified) 8 else 0)
    PoweredByViewKt.PoweredByView_ww6aTOc(
        ModifierWrapper.of(modifier),
        text,
        style?.let { unnamed.TextStyle(it) },
        textColor.value.toLong(),
        ComposerWrapper.of(currentComposer),
        0,
        defaults,
    )
}
