// Stands for androidx.compose.ui.focus.FocusState (the R8 name; av1 is the instance).
package unnamed;

public interface yu1 {
}
