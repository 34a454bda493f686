// Stands for kotlinx.coroutines.flow.MutableStateFlow.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

interface MutableStateHolder<T> : MutableStateFlow<T>
