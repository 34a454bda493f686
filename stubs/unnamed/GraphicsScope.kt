// Wraps androidx.compose.ui.graphics.GraphicsLayerScope: the one instance of its renamed names (ExtensionMarker,
// GraphicsScope) that a graphicsLayer block receives; each property set hands on to the wrapped scope.
package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsScope(private val real: GraphicsLayerScope) : ExtensionMarker {
    fun setAlpha(alpha: Float) {
        real.alpha = alpha
    }

    fun setScaleX(scale: Float) {
        real.scaleX = scale
    }

    fun setScaleY(scale: Float) {
        real.scaleY = scale
    }

    fun setTranslationY(translation: Float) {
        real.translationY = translation
    }
}
