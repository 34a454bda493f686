// Stands for androidx.compose.ui.graphics.ImageBitmap as a type the SDK's Java holds (see AndroidBitmapImage).
package unnamed

import androidx.compose.ui.graphics.ImageBitmap

interface ImageBitmapHolder : ImageBitmap
