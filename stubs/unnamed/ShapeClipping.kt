// Stands for androidx.compose.ui.draw.ClipKt (clip to a shape).
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

object ShapeClipping {
    @JvmStatic fun clip(modifier: Modifier, shape: androidx.compose.ui.graphics.Shape): ModifierWrapper =
        ModifierWrapper.of(ModifierWrapper.unwrap(modifier).clip(shape))
}
