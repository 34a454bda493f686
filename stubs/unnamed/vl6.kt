// Stands for androidx.compose.foundation.ImageKt (Image of an ImageBitmap); mask bits 3, 5, 6 and 7 leave alignment,
// alpha, colour filter and filter quality at their defaults.
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale

object vl6 {
    @JvmStatic fun b(image: ImageBitmap, modifier: Modifier?, contentDescription: String?, contentScale: ContentScale, alpha: Float,
        composer: Composer, changed: Int, mask: Int) {
        val bitmap = if (image is v92) image.real else image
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
