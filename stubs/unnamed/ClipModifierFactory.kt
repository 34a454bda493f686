// Stands for androidx.compose.ui.draw.ClipKt (Modifier.clip(shape)) under one more name; see Clip.
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object ClipModifierFactory {
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): ModifierWrapper = Clip.clip(modifier, shape)
}
