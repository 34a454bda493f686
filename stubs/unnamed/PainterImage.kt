// Stands for androidx.compose.foundation.ImageKt (Image with a Painter); defaults mask bits 3 and 5 leave the
// alignment and alpha at the library's defaults.
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object PainterImage {
    @JvmStatic fun image(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: TintFilter?,
        composer: Composer,
        changed: Int,
        mask: Int,
    ) {
        ComposeCall.run(composer) {
            // Mask bits 16 and 64 go unread here: contentScale takes Fit only when null, and
            // colorFilter passes as given.
            Image(
                painter,
                contentDescription,
                ModifierWrapper.unwrap(modifier ?: Modifier),
                if (mask and 8 != 0 || alignment == null) Alignment.Center else alignment,
                contentScale ?: ContentScale.Fit,
                if (mask and 32 != 0) 1f else alpha,
                colorFilter?.real,
            )
        }
    }
}
