// Stands for androidx.compose.ui.semantics.SemanticsPropertiesKt (setLiveRegion: 0 Polite, 1 Assertive).
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object SemanticsSetters {
    @JvmStatic fun set(receiver: SemanticsPropertyReceiver, mode: Int) = SemanticsCall.liveRegion(receiver, mode)
}
