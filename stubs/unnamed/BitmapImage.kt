// Stands for androidx.compose.ui.graphics.AndroidImageBitmap (one more name of the ImageBitmap type).
package unnamed

import androidx.compose.ui.graphics.ImageBitmap

class BitmapImage(real: ImageBitmap) : DrawableImage(real), BitmapSource {
    override val image: ImageBitmap get() = real
}
