// Stands for androidx.compose.ui.semantics.SemanticsPropertiesKt (setLiveRegion: 0 Polite, 1 Assertive) under one more name.
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object SemanticsValues {
    @JvmStatic fun setValue(receiver: SemanticsPropertyReceiver, mode: Int) = SemanticsCall.liveRegion(receiver, mode)
}
