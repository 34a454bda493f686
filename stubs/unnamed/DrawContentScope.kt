// Stands for androidx.compose.ui.graphics.drawscope.ContentDrawScope; drawImage$default as R8 left it (the mask
// leaves top-left, alpha, style, colour filter and blend mode at the library's defaults).
package unnamed

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

open class DrawContentScope(@JvmField val real: ContentDrawScope) {
    companion object {
        @JvmStatic fun drawImage(scope: DrawContentScope, image: DrawableImage, topLeft: Any?, mask: Int) {
            scope.real.drawImage(image.real)
        }
    }
}
