// Stands for androidx.compose.foundation.layout.SizeKt (fillMaxWidth, and height in dp, whose library name is mangled).
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SizeKt {
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): ModifierWrapper =
        ModifierWrapper.of(ModifierWrapper.unwrap(modifier).fillMaxWidth(fraction))

    @JvmStatic fun height(modifier: Modifier, height: Float): ModifierWrapper =
        ModifierWrapper.of(ModifierWrapper.unwrap(modifier).height(height.dp))
}
