// Stands for androidx.compose.runtime.MutableState (StateHolderWrapper is the instance); also a State
// under its renamed name.
package unnamed

import androidx.compose.runtime.MutableState

interface MutableStateHolder<T> : MutableState<T>, State<T>, ReadableState<T>, SkippingState<T>
