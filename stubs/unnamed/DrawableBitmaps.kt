// Stands for androidx.core.graphics.drawable.DrawableKt (toBitmap at the drawable's own size).
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

object DrawableBitmaps {
    @JvmStatic fun toBitmap(drawable: Drawable): Bitmap = drawable.toBitmap()
}
