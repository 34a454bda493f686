// Stands for androidx.compose.material3.SurfaceKt (Surface) as R8 left it: modifier, shape, colour, content colour,
// tonal elevation, border, content; mask bits 3 content colour, 4 tonal elevation, 6 border leave them at
// their defaults.
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object ro4 {
    /**
     * The changed flags are ignored and mask bits 0 to 2 go unread, so a null modifier becomes
     * Modifier while shape and colour are always used as passed, never defaulted.
     */
    @JvmStatic fun a(
        modifier: Modifier?, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, border: BorderStroke?,
        content: kotlin.jvm.functions.Function2<*, *, *>, composer: Composer, changed: Int, mask: Int,
    ) {
        val slotContent = content
        ComposeCall.run(composer) {
            val surfaceColor = Color(color.toULong())
            Surface(
                modifier = if (modifier != null) ModifierWrapper.unwrap(modifier) else Modifier,
                shape = shape,
                color = surfaceColor,
                contentColor = if (mask and 8 != 0) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
                tonalElevation = if (mask and 16 != 0) 0.dp else tonalElevation.dp,
                border = if (mask and 64 != 0) null else border,
            ) {
                @Suppress("UNCHECKED_CAST")
                (slotContent as kotlin.jvm.functions.Function2<Any?, Any?, Any?>).invoke(ComposerWrapper.of(androidx.compose.runtime.currentComposer), 0)
            }
        }
    }
}
