// Stands for androidx.compose.ui.draw.ClipKt (clip).
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object ue6 {
    @JvmStatic fun a(modifier: Modifier, shape: Shape): ModifierWrapper = ModifierWrapper.of(modifier.clip(shape))
}
