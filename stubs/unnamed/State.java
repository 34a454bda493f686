// Stands for androidx.compose.runtime.State.
package unnamed;

public interface State<T> extends androidx.compose.runtime.State<T> {
}
