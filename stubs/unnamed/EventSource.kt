// Stands for kotlinx.coroutines.flow.SharedFlow (the source a read-only view wraps).
package unnamed

import kotlinx.coroutines.flow.SharedFlow

interface EventSource<T> : SharedFlow<T>
