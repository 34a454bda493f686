// Stands for kotlinx.coroutines.flow.StateFlow.
package unnamed

import kotlinx.coroutines.flow.StateFlow

interface ReadOnlyStateFlow<T> : StateFlow<T>
