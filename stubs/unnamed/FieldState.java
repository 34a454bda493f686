// Stands for androidx.compose.ui.focus.FocusState.
package unnamed;

public interface FieldState extends androidx.compose.ui.focus.FocusState {
}
