// Stands for androidx.compose.foundation.ImageKt (Image with an ImageBitmap) as R8 left it: bitmap, modifier,
// content description, content scale and alpha; mask bits are Image's own positions (3 alignment, 5 alpha,
// 6 colour filter, 7 filter quality) and a set bit leaves that parameter at its default.
package unnamed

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
                bitmap = bitmap,
                contentDescription = contentDescription,
                modifier = if (modifier != null) ModifierWrapper.unwrap(modifier) else Modifier,
                contentScale = contentScale,
                alpha = if (mask and 32 != 0) DefaultAlpha else alpha,
            )
        }
    }
}
