// Stands for androidx.compose.ui.graphics.GraphicsLayerScope's compositing strategy (0 Auto, 1 Offscreen,
// 2 ModulateAlpha); GraphicsScope is the instance.
package unnamed

interface SemanticsOwner {
    fun setCompositingStrategy(strategy: Int)
}
