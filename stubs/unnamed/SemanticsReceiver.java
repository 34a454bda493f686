// Stands for androidx.compose.ui.semantics.SemanticsPropertyReceiver (one more name; see SemanticsReceiverWrapper).
package unnamed;


public interface SemanticsReceiver extends TextDelegate {
}
