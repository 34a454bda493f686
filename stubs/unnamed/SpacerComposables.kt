// Stands for androidx.compose.foundation.layout.SpacerKt (Spacer with a modifier).
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object SpacerComposables {
    @JvmStatic fun Spacer(composer: Composer, modifier: Modifier) {
        ComposeCall.run(composer) { Spacer(ModifierWrapper.unwrap(modifier)) }
    }

    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = Spacer(composer, modifier)
}
