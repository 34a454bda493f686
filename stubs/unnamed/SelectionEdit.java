// Stands for androidx.compose.ui.text.input.SetSelectionCommand.
package unnamed;

/**
 * Identity equality, unlike the library's command.
 */
public final class SelectionEdit implements EditOperation {
    public final int start;
    public final int end;

    public SelectionEdit(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public String toString() {
        return "SetSelectionCommand(start=" + start + ", end=" + end + ')';
    }
}
