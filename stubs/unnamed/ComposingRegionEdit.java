// Stands for androidx.compose.ui.text.input.SetComposingRegionCommand.
package unnamed;

/**
 * Has no equals or applyTo, unlike Compose.
 */
public final class ComposingRegionEdit implements EditOperation {
    public final int start;
    public final int end;

    public ComposingRegionEdit(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public String toString() {
        return "SetComposingRegionCommand(start=" + start + ", end=" + end + ')';
    }
}
