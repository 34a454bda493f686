// Stands for androidx.compose.foundation.layout.SizeKt (fillMaxSize).
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

object FillModifier {
    @JvmStatic fun fill(modifier: Modifier): ModifierWrapper = ModifierWrapper.of(ModifierWrapper.unwrap(modifier).fillMaxSize())
}
