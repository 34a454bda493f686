// Stands for androidx.compose.runtime.MutableState (the R8 name; see StateHolderWrapper).
package unnamed

import androidx.compose.runtime.MutableState

interface l43<T> : MutableState<T>
