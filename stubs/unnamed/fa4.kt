// Stands for androidx.compose.ui.semantics.SemanticsPropertiesKt (e = contentDescription, a = error, h = selected).
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object fa4 {
    @JvmStatic fun e(value: String, receiver: SemanticsPropertyReceiver) = SemanticsCall.contentDescription(value, receiver)

    @JvmStatic fun a(value: String, receiver: SemanticsPropertyReceiver) = SemanticsCall.error(value, receiver)

    @JvmStatic fun h(value: Boolean, receiver: SemanticsPropertyReceiver) = SemanticsCall.selected(value, receiver)
}
