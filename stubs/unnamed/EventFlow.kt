// Stands for kotlinx.coroutines.flow.SharedFlow.
package unnamed

import kotlinx.coroutines.flow.SharedFlow

interface EventFlow<T> : SharedFlow<T>
