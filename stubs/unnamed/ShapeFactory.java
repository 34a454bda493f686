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

    /** RoundedCornerShape(dp). */
    public static ShapeWrapper roundedCornerShape(float size) {
        return l04.b(size);
    }

    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart); mask bits 1-8 leave a corner at its default 0. */
    public static ShapeWrapper roundedCornerShapeDefault(float topStart, float topEnd, float bottomEnd, float bottomStart, int mask) {
        return l04.corners(
                (mask & 1) != 0 ? 0f : topStart, (mask & 2) != 0 ? 0f : topEnd,
                (mask & 4) != 0 ? 0f : bottomEnd, (mask & 8) != 0 ? 0f : bottomStart);
    }

    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) in dp, under the dropdown's name. */
    public static ShapeWrapper roundedCorners(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        return l04.corners(topStart, topEnd, bottomEnd, bottomStart);
    }

    /** The same with its defaults mask, under the dropdown's name. */
    public static ShapeWrapper roundedCornersTopStart(float topStart, float topEnd, float bottomEnd, float bottomStart, int mask) {
        return roundedCornerShapeDefault(topStart, topEnd, bottomEnd, bottomStart, mask);
    }

    public static ShapeWrapper uniformRoundedCorners(float size) {
        return l04.b(size);
    }
}
