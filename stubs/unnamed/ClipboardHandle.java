// Stands for androidx.compose.ui.platform.ClipboardManager.
package unnamed;

public interface ClipboardHandle extends androidx.compose.ui.platform.ClipboardManager {
}
