// Stands for androidx.compose.ui.semantics.SemanticsPropertyReceiver (the R8 name; see SemanticsReceiverWrapper).
package unnamed;

public interface ha4 extends SemanticsReceiver {
}
