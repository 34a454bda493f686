// Stands for androidx.compose.ui.focus.FocusManager.
package unnamed;

public interface FocusController extends androidx.compose.ui.focus.FocusManager {
}
