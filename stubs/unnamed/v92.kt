// Stands for androidx.compose.ui.graphics.ImageBitmap, handing every member on to the wrapped bitmap.
package unnamed

import androidx.compose.ui.graphics.ImageBitmap

open class v92(@JvmField val real: ImageBitmap) : ImageBitmap by real
