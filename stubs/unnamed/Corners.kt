// Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt (RoundedCornerShape(dp), CircleShape; see l04).
package unnamed

object Corners {
    @JvmStatic fun rounded(size: Float): ShapeWrapper = l04.b(size)

    @JvmField val CIRCLE: ShapeWrapper = l04.a
}
