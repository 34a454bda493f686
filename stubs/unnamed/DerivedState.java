// Stands for androidx.compose.runtime.DerivedState.
package unnamed;

public interface DerivedState<T> extends androidx.compose.runtime.DerivedState<T> {
}
