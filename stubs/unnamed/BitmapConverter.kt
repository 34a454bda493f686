// Stands for androidx.compose.ui.graphics.AndroidImageBitmap_androidKt (asAndroidBitmap).
package unnamed

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap

object BitmapConverter {
    @JvmStatic fun toBitmap(source: BitmapSource): Bitmap = source.image.asAndroidBitmap()
}
