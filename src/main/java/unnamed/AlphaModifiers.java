/*
 * Applies alpha through androidx.compose.ui.graphics.a.c, except that an alpha of exactly 0.0f
 * returns the base modifier unchanged.
 */
package unnamed;

public abstract class AlphaModifiers {
    public static final Modifier2 withAlpha(Modifier2 base, float alpha) {
        if (alpha == 0.0f) {
            return base;
        } else {
            return androidx.compose.ui.graphics.a.c(base, 0.0f, 0.0f, 0.0f, alpha, null, 524031);
        }
    }
}
