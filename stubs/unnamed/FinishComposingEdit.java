// Stands for androidx.compose.ui.text.input.FinishComposingTextCommand.
package unnamed;

public final class FinishComposingEdit implements EditOperation {
}
