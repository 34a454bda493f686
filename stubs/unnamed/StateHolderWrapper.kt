// Wraps androidx.compose.runtime.MutableState: the one instance of its renamed names (MutableStateHolder);
// reads and writes go to the wrapped snapshot state.
package unnamed

import androidx.compose.runtime.MutableState

class StateHolderWrapper<T>(private val real: MutableState<T>) : MutableStateHolder<T>, MutableState<T> by real
