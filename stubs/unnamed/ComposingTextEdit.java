// Stands for androidx.compose.ui.text.input.SetComposingTextCommand.
package unnamed;

/**
 * No equals or applyTo, unlike Compose.
 */
public final class ComposingTextEdit implements EditOperation {
    public final TextValue annotatedText;
    public final int newCursorPosition;

    public ComposingTextEdit(TextValue annotatedText, int newCursorPosition) {
        this.annotatedText = annotatedText;
        this.newCursorPosition = newCursorPosition;
    }
}
