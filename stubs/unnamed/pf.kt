// Stands for the factory lambda of androidx.compose.foundation.layout.WindowInsetsPaddingKt.windowInsetsPadding
// (kind 7 of an R8 lambda group).
package unnamed

import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class pf(private val insets: b15, @Suppress("UNUSED_PARAMETER") kind: Byte) : kotlin.jvm.functions.Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.windowInsetsPadding(insets.insets)
}
