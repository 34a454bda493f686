// Stands for androidx.compose.ui.graphics.Path's addRect and addRoundRect, on the guide overlay's PathHolder.
package unnamed

object PathOps {
    @JvmStatic fun addRect(path: PathHolder, rect: Rect) = path.path.addRect(rect.real)

    @JvmStatic fun addRoundRect(path: PathHolder, roundRect: RoundRect) = path.path.addRoundRect(roundRect.real)
}
