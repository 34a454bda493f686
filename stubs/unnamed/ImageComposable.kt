// Stands for androidx.compose.foundation.ImageKt (Image with an ImageBitmap) as R8 left it: bitmap, modifier,
// content description, content scale and alpha; mask bits are Image's own positions (3 alignment, 5 alpha,
// 6 colour filter, 7 filter quality) and a set bit leaves that parameter at its default.
package unnamed

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.Alignment
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale

object ImageComposable {
    @JvmStatic fun image(
        bitmap: ImageBitmap, modifier: Modifier?, contentDescription: String?, contentScale: ContentScale, alpha: Float,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, mask: Int,
    ) {
        ComposeCall.run(composer) {
            Image(
                // The library draws only its own bitmap, so a PhotoSource hands on the one it holds.
                bitmap = (bitmap as? PhotoSource)?.real ?: bitmap,
                contentDescription = contentDescription,
                modifier = if (modifier != null) ModifierWrapper.unwrap(modifier) else Modifier,
                contentScale = contentScale,
                alpha = if (mask and 32 != 0) DefaultAlpha else alpha,
            )
        }
    }

    /**
     * Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) as R8 left it; mask bits
     * 3, 5 and 6 leave alignment, alpha and the colour filter at their defaults.
     */
    @JvmStatic fun a(
        painter: qe3.Of, contentDescription: String?, modifier: Modifier?, alignment: Any?, contentScale: ContentScale,
        alpha: Float, colorFilter: Any?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, mask: Int,
    ) {
        ComposeCall.run(composer) {
            Image(
                painter = painter.real,
                contentDescription = contentDescription,
                modifier = if (modifier != null) ModifierWrapper.unwrap(modifier) else Modifier,
                alignment = if (mask and 8 != 0) Alignment.Center else alignment as Alignment,
                contentScale = contentScale,
                alpha = if (mask and 32 != 0) DefaultAlpha else alpha,
                colorFilter = if (mask and 64 != 0) null else colorFilter as ColorFilter?,
            )
        }
    }
}
