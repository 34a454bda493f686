// Stands for androidx.compose.ui.focus.FocusState (one more name; av1 is the instance).
package unnamed;

public interface FocusEventScope extends yu1 {
}
