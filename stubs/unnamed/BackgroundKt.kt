// Stands for androidx.compose.foundation.BackgroundKt (background with a colour and shape; the library's is a mangled
// name Java cannot call).
package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object BackgroundKt {
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): ModifierWrapper =
        ModifierWrapper.of(ModifierWrapper.unwrap(modifier).background(Color(color.toULong()), shape))
}
