// Stands for androidx.compose.ui.semantics.SemanticsPropertiesKt (e = contentDescription, a = error, h = selected;
// the field a is its delegated-properties table, stateDescription first).
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.stateDescription

object fa4 {
    @JvmStatic fun e(value: String, receiver: SemanticsPropertyReceiver) = SemanticsCall.contentDescription(value, receiver)

    @JvmStatic fun a(value: String, receiver: SemanticsPropertyReceiver) = SemanticsCall.error(value, receiver)

    @JvmStatic fun h(value: Boolean, receiver: SemanticsPropertyReceiver) = SemanticsCall.selected(value, receiver)

    @JvmField val a: Array<oi2> = arrayOf(oi2(SemanticsPropertyReceiver::stateDescription))

    /** liveRegion (0 polite, 1 assertive). */
    @JvmStatic fun f(receiver: SemanticsPropertyReceiver, mode: Int) = SemanticsCall.liveRegion(receiver, mode)
}
