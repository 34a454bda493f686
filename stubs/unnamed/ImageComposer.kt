// Stands for androidx.compose.foundation.ImageKt (Image with an ImageBitmap, as R8 left it) under one more name; see ImageComposable.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale

object ImageComposer {
    @JvmStatic fun image(
        bitmap: ImageBitmap, modifier: Modifier?, contentDescription: String?, contentScale: ContentScale, alpha: Float,
        composer: Composer, changed: Int, mask: Int,
    ) = ImageComposable.image(bitmap, modifier, contentDescription, contentScale, alpha, composer, changed, mask)
}
