// Stands for androidx.compose.ui.text.input.DeleteSurroundingTextCommand.
package unnamed;

public final class SurroundingDeletionEdit implements EditOperation {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    /**
     * Negative lengths pass here, unlike Compose, whose constructor rejects them.
     */
    public SurroundingDeletionEdit(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
    }

    @Override
    public String toString() {
        return "DeleteSurroundingTextCommand(lengthBeforeCursor=" + lengthBeforeCursor
                + ", lengthAfterCursor=" + lengthAfterCursor + ')';
    }
}
