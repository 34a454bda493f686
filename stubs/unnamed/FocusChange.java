// Stands for androidx.compose.ui.focus.FocusState (one more name, with isFocused; av1 is the instance).
package unnamed;

public interface FocusChange extends FocusEventScope {
    boolean isFocused();
}
