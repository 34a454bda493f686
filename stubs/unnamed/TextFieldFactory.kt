// Stands for androidx.compose.foundation.text.BasicTextFieldKt (BasicTextField with a String) as R8 left it: value,
// onValueChange, modifier, readOnly, textStyle, keyboard options and actions, singleLine, max and min lines,
// visual transformation, onTextLayout, interaction source, cursor brush and decoration box. The decoration box
// is the compiled (innerTextField, composer, changed) lambda; innerTextField reaches it as a BinaryFunction.
package unnamed

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object TextFieldFactory {
    @JvmStatic fun TextField(
        value: String, onValueChange: kotlin.jvm.functions.Function1<*, *>, modifier: Modifier?, readOnly: Boolean,
        textStyle: Any?, keyboardOptions: TextFieldOptions?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int,
        minLines: Int, visualTransformation: Any?, onTextLayout: Any?, interactionSource: Any?, cursorBrush: BrushHolder,
        decorationBox: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val onChange = onValueChange as (String) -> Any?
        ComposeCall.run(composer) {
            BasicTextField(
                value = value,
                onValueChange = { onChange(it) },
                modifier = if (modifier != null) ModifierWrapper.unwrap(modifier) else Modifier,
                readOnly = readOnly,
                textStyle = if (textStyle != null) lv4.styleOf(textStyle) else androidx.compose.ui.text.TextStyle.Default,
                keyboardOptions = keyboardOptions?.real ?: androidx.compose.foundation.text.KeyboardOptions.Default,
                singleLine = singleLine,
                cursorBrush = cursorBrush.real,
                decorationBox = { inner ->
                    val innerSlot = composableSlot(inner)
                    decorationBox.invoke(BinaryFunction { c, ch -> innerSlot.invoke(c, ch) }, ComposerWrapper.of(androidx.compose.runtime.currentComposer), 0)
                },
            )
        }
    }
}
