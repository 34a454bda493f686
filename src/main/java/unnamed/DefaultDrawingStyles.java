/*
 * Holds shared drawing defaults: a composition-local key for shape and a surface style built once
 * in the static block.
 */
package unnamed;

public abstract class DefaultDrawingStyles {
    public static final CompositionLocalKey defaultShape = new CompositionLocalKey(DefaultProviderSet.INSTANCE, (byte) 0);
    public static final SurfaceStyle defaultSurfaceStyle;

    static {
        long color = ColorValues.fromArgb(4282550004L);
        // The second color is the same base color passed through IconBrushDefaults.withAlpha with
        // 0.4.
        defaultSurfaceStyle = new SurfaceStyle(color, IconBrushDefaults.withAlpha(0.4f, color));
    }
}
