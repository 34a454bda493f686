// Stands for androidx.compose.foundation.layout.SpacerKt (one more name; see SpacerComposables).
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object SpacerUtils {
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = SpacerComposables.Spacer(composer, modifier)

    /** listOf(elements), under the name the country picker's fade calls it by. */
    @JvmStatic fun listOf(elements: Array<ColorValue>): List<ColorValue> = elements.asList()
}
