// Stands for androidx.compose.ui.draw.BlurKt (blur with one radius in dp).
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp

object BlurModifiers {
    @JvmStatic fun blur(modifier: Modifier, radius: Float): ModifierWrapper = ModifierWrapper.of(ModifierWrapper.unwrap(modifier).blur(radius.dp))
}
