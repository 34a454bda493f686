// Stands for androidx.compose.ui.graphics.drawscope.ContentDrawScope (the drawWithContent receiver; LayoutDrawScope is
// the instance); drawImage$default and drawPath$default with a brush as R8 left them (the mask leaves top-left, alpha,
// style, colour filter and blend mode at the library's defaults).
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

interface DrawContentScope {
    companion object {
        /** The content scope of [real] under this name. */
        operator fun invoke(real: ContentDrawScope): DrawContentScope = LayoutDrawScope(real)

        @JvmStatic fun drawImage(scope: DrawContentScope, image: DrawableImage, topLeft: Any?, mask: Int) {
            (scope as LayoutDrawScope).drawImage(image)
        }

        @JvmStatic fun drawPath(scope: DrawContentScope, path: Path, brush: Brush, mask: Int) {
            (scope as LayoutDrawScope).drawPath(path, brush)
        }
    }
}
