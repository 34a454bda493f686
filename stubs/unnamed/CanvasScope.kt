// Stands for androidx.compose.ui.graphics.drawscope.DrawScope as the SDK's Java reads its size: packed width and height.
package unnamed

interface CanvasScope {
    fun getSize(): Long
}
