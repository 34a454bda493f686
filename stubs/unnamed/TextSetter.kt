// Stands for androidx.compose.ui.semantics.SemanticsPropertiesKt (the semantics properties the SDK sets).
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object TextSetter {
    @JvmStatic fun setContentDescription(value: String, receiver: SemanticsPropertyReceiver) = SemanticsCall.contentDescription(value, receiver)

    @JvmStatic fun setError(value: String, receiver: SemanticsPropertyReceiver) = SemanticsCall.error(value, receiver)

    @JvmStatic fun setSelected(value: Boolean, receiver: SemanticsPropertyReceiver) = SemanticsCall.selected(value, receiver)

    @JvmStatic fun heading(receiver: SemanticsPropertyReceiver) = SemanticsCall.heading(receiver)

    @JvmStatic fun liveRegion(receiver: SemanticsPropertyReceiver, mode: Int) = SemanticsCall.liveRegion(receiver, mode)

    @JvmStatic fun setRole(receiver: SemanticsPropertyReceiver, role: Int) = SemanticsCall.role(receiver, role)

    @JvmStatic fun setDescription(value: String, receiver: SemanticsPropertyReceiver) = SemanticsCall.contentDescription(value, receiver)

    /** heading(), under the name VfHead's semantics block calls it. */
    @JvmStatic fun configure(receiver: SemanticsPropertyReceiver) = SemanticsCall.heading(receiver)

    /** error(value), under the name DateInputContent's semantics block (StateUpdateLambda kind 4) calls it. */
    @JvmStatic fun apply(value: String, receiver: SemanticsPropertyReceiver) = SemanticsCall.error(value, receiver)
    /** liveRegion under the running ring's name (mode 0 is Polite). */
    @JvmStatic fun clear(receiver: SemanticsPropertyReceiver, mode: Int) = SemanticsCall.liveRegion(receiver, mode)
    /** contentDescription, under the name SelfieIntroVideoKt's semantics block calls it. */
    @JvmStatic fun setLabel(value: String, receiver: SemanticsPropertyReceiver) = SemanticsCall.contentDescription(value, receiver)
}
