// Stands for kotlinx.coroutines.flow.SharedFlowKt (MutableSharedFlow()).
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

object SharedFlowFactory {
    @JvmStatic
    fun <T> mutableSharedFlow(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow): Shared<T> =
        Shared(MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow))

    /** The real flow, seen through the renamed types. */
    class Shared<T>(internal val flow: MutableSharedFlow<T>) :
        MutableEventFlow<T>, EventSource<T>, MutableSharedFlow<T> by flow
}
