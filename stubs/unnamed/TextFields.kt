// Stands for androidx.compose.material3.OutlinedTextFieldKt (OutlinedTextField) under one more name; see ad3.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object TextFields {
    @JvmStatic fun textField(
        value: String, onValueChange: kotlin.jvm.functions.Function1<*, *>, modifier: Modifier?, readOnly: Boolean,
        textStyle: Any?, placeholder: kotlin.jvm.functions.Function2<*, *, *>?, leadingIcon: Any?, trailingIcon: Any?,
        prefix: Any?, suffix: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, shape: Shape?, colors: TextFieldColors?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = ad3.b(value, onValueChange, modifier, readOnly, textStyle, placeholder, leadingIcon, trailingIcon, prefix, suffix,
        singleLine, maxLines, minLines, shape, colors?.let { ls4(it.real) }, composer, changed, changed1, mask)
}
