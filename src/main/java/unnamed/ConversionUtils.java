/*
 * Static converters: Base64 text to and from bytes with null passed through, and between platform
 * Rect or RectF and LayoutBounds or BoundsF.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Base64;

public abstract class ConversionUtils {

    // Flags 11 = URL_SAFE | NO_WRAP | NO_PADDING.
    public static byte[] decodeBase64(String s) {
        return s == null ? null : Base64.decode(s, 11);
    }

    public static String encodeBase64(byte[] v) {
        return v == null ? null : Base64.encodeToString(v, 11);
    }

    public static final Rect toRect(LayoutBounds bounds) {
        return new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /**
     * The int casts truncate toward zero, so 1.9 becomes 1 and -1.9 becomes -1, with no rounding.
     */
    public static final Rect toRectTruncated(BoundsF bounds) {
        return new Rect((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
    }

    public static final RectF toRectF(BoundsF bounds) {
        return new RectF(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public static final BoundsF fromRect(Rect rect) {
        return new BoundsF(rect.left, rect.top, rect.right, rect.bottom);
    }

    public static final BoundsF fromRectF(RectF bounds) {
        return new BoundsF(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
