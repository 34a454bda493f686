// Stands for kotlinx.coroutines.flow's ReadonlySharedFlow (what asSharedFlow() returns).
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ReadonlyEventFlow<T> private constructor(flow: SharedFlow<T>) : EventFlow<T>, SharedFlow<T> by flow {
    /**
     * The job is dropped here, while the library's read-only flow keeps a reference to it.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(source: EventSource<T>, job: Job?) : this((source as MutableSharedFlow<T>).asSharedFlow())
}
