// Stands for androidx.compose.runtime.MutableState (StateHolderWrapper is the instance).
package unnamed

import androidx.compose.runtime.MutableState

interface MutableStateHolder<T> : MutableState<T>
