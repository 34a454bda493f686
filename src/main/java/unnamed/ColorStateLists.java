/*
 * Resolves a color state list from a styled attribute, trying a referenced resource through
 * ColorResources first and otherwise reading the attribute directly.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public abstract class ColorStateLists {
    public static final LazyCache cache = new LazyCache(new CacheKeyFactory((byte) 16), new CacheEntryFactory((byte) 20), false);

    public static ColorStateList loadColorStateList(Context context, TypedArray typedArray, int index) {
        ColorStateList colorStateList;
        int resourceId;
        // Resource id 0 marks no reference, so only a nonzero id tries ColorResources; a null from
        // it also falls back to the attribute.
        if (typedArray.hasValue(index) && (resourceId = typedArray.getResourceId(index, 0)) != 0) {
            colorStateList = ColorResources.getColorStateList(context, resourceId);
            if (colorStateList != null) {
                return colorStateList;
            }
        }
        return typedArray.getColorStateList(index);
    }
}
