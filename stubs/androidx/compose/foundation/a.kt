// Stands for androidx.compose.foundation.BackgroundKt and ClickableKt, under their renamed name a.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import unnamed.ModifierWrapper

object a {
    /** background(color, shape). */
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Shape): ModifierWrapper =
        ModifierWrapper.of(modifier.background(Color(color.toULong()), shape))
}
