// Stands for androidx.compose.ui.draw.ClipKt (clip to a shape).
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object ClipKt {
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): ModifierWrapper = ModifierWrapper.of(ModifierWrapper.unwrap(modifier).clip(shape))
}
