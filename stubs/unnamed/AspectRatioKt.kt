// Stands for androidx.compose.foundation.layout.AspectRatioKt (aspectRatio(ratio) with matchHeightConstraintsFirst
// left at false, as R8 left the call).
package unnamed

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.Modifier

object AspectRatioKt {
    @JvmStatic fun aspectRatio(modifier: Modifier, ratio: Float): ModifierWrapper =
        ModifierWrapper.of(ModifierWrapper.unwrap(modifier).aspectRatio(ratio))
}
