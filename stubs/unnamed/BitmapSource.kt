// Stands for androidx.compose.ui.graphics.ImageBitmap as the Android canvas helpers read it (one more name).
package unnamed

import androidx.compose.ui.graphics.ImageBitmap

interface BitmapSource {
    val image: ImageBitmap
}
