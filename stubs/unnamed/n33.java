// Stands for androidx.compose.runtime.MutableIntState.
package unnamed;

public interface n33 extends androidx.compose.runtime.MutableIntState {
}
