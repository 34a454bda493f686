// Stands for androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat (internal
// to Compose): its view and the semantics change check.
package unnamed;

public abstract class SemanticsAccessibilityDelegate {
    public OwnerView view;
    public boolean semanticsCheckPending;

    public abstract void checkForSemanticsChanges();
}
