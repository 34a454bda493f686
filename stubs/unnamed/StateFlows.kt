// Stands for kotlinx.coroutines.flow.FlowKt (asStateFlow).
package unnamed

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object StateFlows {
    @JvmStatic
    fun <T> asStateFlow(state: ActionEvent<T>): ReadOnlyStateFlow<T> = ReadOnly(state.asStateFlow())

    private class ReadOnly<T>(flow: StateFlow<T>) : ReadOnlyStateFlow<T>, StateFlow<T> by flow
}
