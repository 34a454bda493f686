// Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt (RoundedCornerShape(dp); see l04).
package unnamed;


public final class ShapeFactory {
    private ShapeFactory() {
    }

    public static ShapeWrapper rounded(float size) {
        return l04.b(size);
    }

    /** RoundedCornerShape(size.dp) under its R8 name b. */
    public static ShapeWrapper b(float size) {
        return RoundedShapes.rounded(size);
    }

    /** The fully rounded pill shape (50 percent corners) under its R8 name a. */
    public static ShapeWrapper a() {
        return ShapeWrapper.of(androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(50));
    }

    /** androidx.compose.ui.draw.ShadowKt.shadow, which R8 merged in (see ge6). */
    public static ModifierWrapper shadow(androidx.compose.ui.Modifier modifier, float elevation, androidx.compose.ui.graphics.Shape shape,
            long ambientColor, long spotColor, int mask) {
        return ge6.a(modifier, elevation, shape, ambientColor, spotColor, mask);
    }

    /** CircleShape (RoundedCornerShape(50%)), the pill. */
    public static ShapeWrapper pill() {
        return ShapeWrapper.of(androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());
    }

    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) in dp; see RoundedCorners. */
    public static ShapeWrapper roundedCorners(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        return DpCornerShapes.of(topStart, topEnd, bottomEnd, bottomStart);
    }

    /** The same with its defaults mask: bits 0-3 leave that corner at 0 dp. */
    public static ShapeWrapper roundedCornersTopStart(float topStart, float topEnd, float bottomEnd, float bottomStart, int mask) {
        return DpCornerShapes.of((mask & 1) != 0 ? 0.0F : topStart, (mask & 2) != 0 ? 0.0F : topEnd,
                (mask & 4) != 0 ? 0.0F : bottomEnd, (mask & 8) != 0 ? 0.0F : bottomStart);
    }

    public static ShapeWrapper uniformRoundedCorners(float size) {
        return l04.b(size);
    }
}
