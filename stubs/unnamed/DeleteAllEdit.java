// Stands for androidx.compose.ui.text.input.DeleteAllCommand.
package unnamed;

public final class DeleteAllEdit implements EditOperation {
}
