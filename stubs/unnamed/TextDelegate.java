// Stands for androidx.compose.ui.semantics.SemanticsPropertyReceiver (SemanticsReceiverWrapper is the instance).
package unnamed;

public interface TextDelegate extends androidx.compose.ui.semantics.SemanticsPropertyReceiver {
}
