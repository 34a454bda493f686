// Stands for androidx.compose.material3.OutlinedTextFieldKt (OutlinedTextField with a String) as R8 left it: value,
// onValueChange, modifier, readOnly, textStyle, placeholder, leading and trailing icons, prefix, suffix,
// singleLine, max and min lines, shape and colours. The placeholder is a compiled composable.
package unnamed

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object ad3 {
    @JvmStatic fun b(
        value: String, onValueChange: kotlin.jvm.functions.Function1<*, *>, modifier: Modifier?, readOnly: Boolean,
        textStyle: Any?, placeholder: kotlin.jvm.functions.Function2<*, *, *>?, leadingIcon: Any?, trailingIcon: Any?,
        prefix: Any?, suffix: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, shape: Shape?, colors: ls4?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val onChange = onValueChange as (String) -> Any?
        @Suppress("UNCHECKED_CAST")
        val hint = placeholder as kotlin.jvm.functions.Function2<Any?, Any?, Any?>?
        ComposeCall.run(composer) {
            OutlinedTextField(
                value = value,
                onValueChange = { onChange(it) },
                modifier = if (modifier != null) ModifierWrapper.unwrap(modifier) else Modifier,
                readOnly = readOnly,
                textStyle = if (textStyle != null) lv4.styleOf(textStyle) else androidx.compose.material3.LocalTextStyle.current,
                placeholder = hint?.let { h -> { h.invoke(ComposerWrapper.of(currentComposer), 0) } },
                singleLine = singleLine,
                shape = shape ?: OutlinedTextFieldDefaults.shape,
                colors = colors?.real ?: OutlinedTextFieldDefaults.colors(),
            )
        }
    }
}
