// Stands for androidx.compose.ui.graphics.ImageBitmap as a type, holding the library's image.
package unnamed

import androidx.compose.ui.graphics.ImageBitmap

open class DrawableImage(@JvmField val real: ImageBitmap)
