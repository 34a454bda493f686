// Stands for androidx.compose.foundation.text.BasicTextFieldKt (BasicTextField over a String). Nulls and zeros leave
// the keyboard options and actions, line limits, visual transformation, layout callback and interaction source at
// their defaults; the decoration box gets the inner field as a BinaryFunction and the composer wrapped.
package unnamed

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object TextFieldDefaults {
    /**
     * The keyboard options and actions, line limits, visual transformation, onTextLayout,
     * interaction source and mask are ignored in this stub, so BasicTextField always gets its own
     * defaults for them, unlike the library, which applies each value passed.
     */
    @JvmStatic fun basicTextField(
        value: String, onValueChange: kotlin.jvm.functions.Function1<String, *>, modifier: Modifier?, readOnly: Boolean,
        textStyle: TextStyle, @Suppress("UNUSED_PARAMETER") keyboardOptions: Any?, @Suppress("UNUSED_PARAMETER") keyboardActions: Any?,
        singleLine: Boolean, @Suppress("UNUSED_PARAMETER") maxLines: Int, @Suppress("UNUSED_PARAMETER") minLines: Int,
        @Suppress("UNUSED_PARAMETER") visualTransformation: Any?, @Suppress("UNUSED_PARAMETER") onTextLayout: Any?,
        @Suppress("UNUSED_PARAMETER") interactionSource: Any?, cursorBrush: BrushHolder,
        decorationBox: kotlin.jvm.functions.Function3<Any?, Any?, Any?, *>, composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") changed1: Int, @Suppress("UNUSED_PARAMETER") mask: Int,
    ) {
        ComposeCall.run(composer) {
            BasicTextField(
                value = value,
                onValueChange = { onValueChange.invoke(it) },
                modifier = ModifierWrapper.unwrap(modifier ?: Modifier),
                readOnly = readOnly,
                textStyle = textStyle.real,
                singleLine = singleLine,
                cursorBrush = cursorBrush.real,
                decorationBox = { inner ->
                    val field = object : BinaryFunction {
                        override fun invoke(c: Any?, ch: Any?): Any? {
                            @Suppress("UNCHECKED_CAST")
                            (inner as (Composer, Int) -> kotlin.Unit)(c as Composer, ch as Int)
                            return kotlin.Unit
                        }
                    }
                    val c = androidx.compose.runtime.currentComposer
                    decorationBox.invoke(field, ComposerWrapper.of(c), 0)
                },
            )
        }
    }
}
