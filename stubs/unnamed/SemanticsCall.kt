// Hands the compiled-form semantics modifier and property setters to Compose (see w94, TextSetter, fa4).
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics

internal object SemanticsCall {
    /** Modifier.semantics(mergeDescendants) with the properties block getting the receiver as TextDelegate. */
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: kotlin.jvm.functions.Function1<Any?, Any?>): ModifierWrapper =
        ModifierWrapper.of(ModifierWrapper.unwrap(modifier).semantics(mergeDescendants) { properties.invoke(SemanticsReceiverWrapper(this)) })

    fun contentDescription(value: String, receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = value
    }

    fun error(value: String, receiver: SemanticsPropertyReceiver) = receiver.error(value)

    fun selected(value: Boolean, receiver: SemanticsPropertyReceiver) {
        receiver.selected = value
    }

    fun heading(receiver: SemanticsPropertyReceiver) = receiver.heading()

    /** liveRegion: 0 Polite, 1 Assertive. */
    fun liveRegion(receiver: SemanticsPropertyReceiver, mode: Int) {
        receiver.liveRegion = if (mode == 1) LiveRegionMode.Assertive else LiveRegionMode.Polite
    }

    /** role: 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList. */
    fun role(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = roleOf(role)
    }

    fun roleOf(role: Int): Role =
        when (role) {
            1 -> Role.Checkbox
            2 -> Role.Switch
            3 -> Role.RadioButton
            4 -> Role.Tab
            5 -> Role.Image
            6 -> Role.DropdownList
            else -> Role.Button
        }
}
