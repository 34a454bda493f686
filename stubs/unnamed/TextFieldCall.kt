// Runs BasicTextField (with a String) for the compiled-form stand-ins that call it (fw, BankTextField). Mask bits
// follow BasicTextField's own parameter positions: 2 modifier, 5 textStyle, 6 keyboardOptions, 7 keyboardActions,
// 8 singleLine, 9 maxLines, 10 minLines, 11 visualTransformation, 12 onTextLayout, 14 cursorBrush, 15 decorationBox;
// a set bit leaves the default. enabled and readOnly come resolved.
package unnamed

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

internal object TextFieldCall {
    fun run(
        value: String, onValueChange: Function1<Any?, Any?>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, textStyle: Any?,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int,
        minLines: Int, visualTransformation: VisualTransformation?, onTextLayout: Function1<Any?, Any?>?, cursorBrush: yh4?,
        decorationBox: ((Any?, Any?, Any?) -> Any?)?, composer: Composer, mask: Int,
    ) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        val single = given(8) && singleLine
        ComposeCall.run(composer) {
            BasicTextField(
                value = value,
                onValueChange = { onValueChange.invoke(it) },
                modifier = if (given(2) && modifier != null) ModifierWrapper.unwrap(modifier) else Modifier,
                enabled = enabled,
                readOnly = readOnly,
                textStyle = if (given(5) && textStyle != null) lv4.styleOf(textStyle) else TextStyle.Default,
                keyboardOptions = if (given(6) && keyboardOptions != null) keyboardOptions else KeyboardOptions.Default,
                keyboardActions = if (given(7) && keyboardActions != null) keyboardActions else KeyboardActions.Default,
                singleLine = single,
                maxLines = if (given(9)) maxLines else if (single) 1 else Int.MAX_VALUE,
                minLines = if (given(10)) minLines else 1,
                visualTransformation = if (given(11) && visualTransformation != null) visualTransformation
                    else VisualTransformation.None,
                onTextLayout = { if (given(12)) onTextLayout?.invoke(it) },
                cursorBrush = if (given(14) && cursorBrush != null) cursorBrush.real else SolidColor(Color.Black),
                decorationBox = if (given(15) && decorationBox != null) decorated(decorationBox) else plain,
            )
        }
    }

    private val plain: @Composable (@Composable () -> kotlin.Unit) -> kotlin.Unit = { inner -> inner() }

    /**
     * The compiled decoration box gets the inner field as the (composer, changed) function it is compiled to, under
     * every renamed name of that function type (the box casts it to one of them).
     */
    private fun decorated(box: (Any?, Any?, Any?) -> Any?): @Composable (@Composable () -> kotlin.Unit) -> kotlin.Unit =
        { inner -> box.invoke(ComposableSink.of(inner as ComposableLambda), currentComposer, 0) }
}
