// Stands for androidx.compose.ui.graphics.ImageBitmap (the photo a document screen draws), holding the library's bitmap.
package unnamed

import androidx.compose.ui.graphics.ImageBitmap

data class PhotoSource(val real: ImageBitmap) : ImageBitmap by real
