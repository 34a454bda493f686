// Stands for androidx.compose.foundation.text.BasicTextFieldKt (b = BasicTextField with a String; R8 pruned the
// enabled parameter). Mask bits follow BasicTextField's own parameter positions: 2 modifier, 4 readOnly,
// 5 textStyle, 6 keyboardOptions, 7 keyboardActions, 8 singleLine, 9 maxLines, 10 minLines,
// 11 visualTransformation, 12 onTextLayout, 14 cursorBrush, 15 decorationBox; a set bit leaves the default.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object fw {
    @JvmStatic fun b(
        value: String, onValueChange: Function1<Any?, Any?>, modifier: Modifier?, readOnly: Boolean, textStyle: Any?,
        keyboardOptions: wj2?, keyboardActions: oj2?, singleLine: Boolean, maxLines: Int, minLines: Int,
        visualTransformation: h95?, onTextLayout: Function1<Any?, Any?>?, interactionSource: Any?, cursorBrush: yh4?,
        decorationBox: ((Any?, Any?, Any?) -> Any?)?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = TextFieldCall.run(
        value, onValueChange, modifier, true, mask and (1 shl 4) == 0 && readOnly, textStyle, keyboardOptions?.real,
        keyboardActions?.real, singleLine, maxLines, minLines, visualTransformation?.real, onTextLayout, cursorBrush,
        decorationBox, composer, mask,
    )
}
