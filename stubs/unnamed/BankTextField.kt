// Stands for androidx.compose.foundation.text.BasicTextFieldKt (BasicTextField with a String, as the bank input
// calls it: R8 pruned readOnly, kept enabled at bit 3). The other mask bits: see TextFieldCall.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object BankTextField {
    @JvmStatic fun show(
        value: String, onValueChange: Function1<Any?, Any?>, modifier: Modifier?, enabled: Boolean, textStyle: Any?,
        keyboardOptions: BankFieldConfig?, keyboardActions: InputStyle?, singleLine: Boolean, maxLines: Int,
        minLines: Int, visualTransformation: FieldShape?, onTextLayout: Function1<Any?, Any?>?, @Suppress("UNUSED_PARAMETER") interactionSource: Any?,
        cursorBrush: yh4?, decorationBox: ((Any?, Any?, Any?) -> Any?)?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") changed1: Int, mask: Int,
    ) = TextFieldCall.run(
        value, onValueChange, modifier, mask and (1 shl 3) != 0 || enabled, false, textStyle, keyboardOptions?.real,
        keyboardActions?.real, singleLine, maxLines, minLines, visualTransformation?.real, onTextLayout, cursorBrush,
        decorationBox, composer, mask,
    )
}
