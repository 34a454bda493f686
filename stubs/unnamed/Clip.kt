// Stands for androidx.compose.ui.draw.ClipKt (Modifier.clip(shape)).
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object Clip {
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): ModifierWrapper =
        ModifierWrapper.of(ModifierWrapper.unwrap(modifier).clip(shape))
}
