// Stands for androidx.compose.ui.graphics.ImageBitmapKt (ImageBitmap(width, height, config)); defaults mask bit 2
// leaves the config at Argb8888 (and bits 3-4 hasAlpha and colour space at theirs).
package unnamed

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig

object ImageBitmapFactory {
    @JvmStatic fun create(width: Int, height: Int, config: Int, mask: Int): BitmapImage =
        BitmapImage(ImageBitmap(width, height, if (mask and 4 != 0) ImageBitmapConfig.Argb8888 else CONFIGS[config]))

    private val CONFIGS = listOf(
        ImageBitmapConfig.Argb8888, ImageBitmapConfig.Alpha8, ImageBitmapConfig.Rgb565, ImageBitmapConfig.F16, ImageBitmapConfig.Gpu,
    )
}
