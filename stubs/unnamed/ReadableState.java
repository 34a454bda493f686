// Stands for androidx.compose.runtime.State (one more name; MutableStateHolder carries it).
package unnamed;

public interface ReadableState<T> extends androidx.compose.runtime.State<T> {
}
