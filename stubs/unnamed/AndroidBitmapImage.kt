// Stands for androidx.compose.ui.graphics.AndroidImageBitmap (an android Bitmap as an ImageBitmap).
package unnamed

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

class AndroidBitmapImage(bitmap: Bitmap) : ImageBitmapHolder, ImageBitmap by bitmap.asImageBitmap()
