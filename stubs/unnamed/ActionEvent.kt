// Stands for kotlinx.coroutines.flow.MutableStateFlow (as the renamed callers cast it to set it).
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

interface ActionEvent<T> : MutableStateFlow<T>
