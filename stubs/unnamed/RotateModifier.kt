// Stands for androidx.compose.ui.draw.RotateKt (Modifier.rotate in degrees).
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate

object RotateModifier {
    @JvmStatic fun rotate(modifier: Modifier, degrees: Float): ModifierWrapper =
        ModifierWrapper.of(ModifierWrapper.unwrap(modifier).rotate(degrees))
}
