// Stands for androidx.compose.ui.text.input.CommitTextCommand.
package unnamed;

/**
 * Identity equality, unlike CommitTextCommand's field equality.
 */
public final class CommitTextEdit implements EditOperation {
    public final TextValue annotatedText;
    public final int newCursorPosition;

    public CommitTextEdit(TextValue annotatedText, int newCursorPosition) {
        this.annotatedText = annotatedText;
        this.newCursorPosition = newCursorPosition;
    }
}
