/*
 * Checks two byte-selected kinds of StateUpdateLambda over a StateHolderWrapper around Compose
 * state. Kind 11 writes its argument into the state. Kind 4 sets the Error semantics property to
 * the state's text, and only when that text is not empty.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** StateUpdateLambda's kinds that the SDK builds: the country search's query and the date field's error semantics. */
class StateUpdateLambdaTest {
    @Test
    fun searchKindReplacesTheQuery() {
        val query = StateHolderWrapper<Any?>(mutableStateOf(""))
        StateUpdateLambda(query, 11.toByte()).invoke("ger")
        assertEquals("ger", query.value)
    }

    @Test
    fun errorKindSetsTheErrorOnlyWhenThereIsText() {
        val error = StateHolderWrapper<Any?>(mutableStateOf(""))
        val semantics = StateUpdateLambda(error, 4.toByte())
        val empty = SemanticsConfiguration()
        // The state is still the empty string, so no Error property is set.
        semantics.invoke(SemanticsReceiverWrapper(empty))
        assertNull(empty.getOrNull(SemanticsProperties.Error))
        // The text changes after the lambda is built, and the next invoke uses it, so the state is
        // read at each call.
        error.value = "Invalid date"
        val set = SemanticsConfiguration()
        semantics.invoke(SemanticsReceiverWrapper(set))
        assertEquals("Invalid date", set.getOrNull(SemanticsProperties.Error))
    }
}
