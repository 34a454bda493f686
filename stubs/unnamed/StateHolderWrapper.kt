// Wraps androidx.compose.runtime.MutableState: the one instance of its renamed names (MutableStateHolder, l43);
// reads and writes go to the wrapped snapshot state.
package unnamed

import androidx.compose.runtime.MutableState

class StateHolderWrapper<T>(@JvmField val real: MutableState<T>) : MutableStateHolder<T>, l43<T>, MutableState<T> by real
