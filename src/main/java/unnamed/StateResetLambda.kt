/*
 * Clears a pending press, first sending it to the callback as a success or failure event depending
 * on flagged.
 */
package unnamed

class StateResetLambda(
    private val state: MutableStateHolder<androidx.compose.foundation.interaction.PressInteraction.Press?>,
    private val flagged: Boolean,
    private val callback: EventHandler?
) {
    suspend fun reset() {
        // With no pending press, nothing is emitted and the state stays null.
        val value = state.value ?: return
        val event = if (flagged) SuccessEvent(value)
        else FailureEvent(value)
        callback?.emit(event)
        state.value = null
    }
}
