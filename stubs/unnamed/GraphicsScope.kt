// Wraps androidx.compose.ui.graphics.GraphicsLayerScope: the one instance of its renamed names (ExtensionMarker,
// GraphicsScope) that a graphicsLayer block receives; each property set hands on to the wrapped scope.
package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsScope(private val real: GraphicsLayerScope) : ExtensionMarker, SemanticsOwner {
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

    /** compositingStrategy: 0 Auto, 1 Offscreen, 2 ModulateAlpha. */
    override fun setCompositingStrategy(strategy: Int) {
        real.compositingStrategy = when (strategy) {
            1 -> androidx.compose.ui.graphics.CompositingStrategy.Offscreen
            2 -> androidx.compose.ui.graphics.CompositingStrategy.ModulateAlpha
            else -> androidx.compose.ui.graphics.CompositingStrategy.Auto
        }
    }
}
