// Stands for kotlinx.coroutines.flow.StateFlowKt (MutableStateFlow()).
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

object ClaimMarker {
    @JvmStatic
    fun <T> create(value: T): State<T> = State(MutableStateFlow(value))

    /** The real state flow, seen through the renamed types. */
    class State<T>(internal val flow: MutableStateFlow<T>) :
        MutableStateFlowHolder<T>, ActionEvent<T>, MutableStateFlow<T> by flow
}
