// Stands for androidx.compose.ui.graphics.AndroidImageBitmap (an Android Bitmap as an ImageBitmap).
package unnamed

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asImageBitmap

class kb(bitmap: Bitmap) : v92(bitmap.asImageBitmap())
