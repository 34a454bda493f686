// Stands for androidx.compose.material3.OutlinedTextFieldKt (OutlinedTextField) under one more name; see TextFields.
package unnamed;

public final class TextInputField {
    private TextInputField() {
    }

    public static void field(String value, kotlin.jvm.functions.Function1<?, ?> onValueChange, androidx.compose.ui.Modifier modifier,
            boolean readOnly, Object textStyle, kotlin.jvm.functions.Function2<?, ?, ?> placeholder, Object leadingIcon,
            Object trailingIcon, Object prefix, Object suffix, boolean singleLine, int maxLines, int minLines,
            androidx.compose.ui.graphics.Shape shape, TextFieldColors colors, androidx.compose.runtime.Composer composer,
            int changed, int changed1, int mask) {
        TextFields.textField(value, onValueChange, modifier, readOnly, textStyle, placeholder, leadingIcon, trailingIcon, prefix,
                suffix, singleLine, maxLines, minLines, shape, colors, composer, changed, changed1, mask);
    }
}
