// Stands for androidx.compose.ui.draw.AlphaKt (alpha).
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object h56 {
    @JvmStatic fun b(modifier: Modifier, alpha: Float): ModifierWrapper = ModifierWrapper.of(ModifierWrapper.unwrap(modifier).alpha(alpha))
}
