// Stands for androidx.compose.foundation.layout.SpacerKt (Spacer: a layout with a modifier and no content).
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ImageLayout {
    @JvmStatic fun layoutImage(composer: Composer, modifier: Modifier) {
        ComposeCall.run(composer) { Spacer(ModifierWrapper.unwrap(modifier)) }
    }
}
