// Stands for androidx.compose.foundation.layout.Arrangement's Start, End and Top.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public final class jz0 {
    public static final ol a = new ol.Of(Arrangement.INSTANCE.getStart());
    public static final Arrangement.Horizontal b = Arrangement.INSTANCE.getEnd();
    public static final nl c = new nl.Of(Arrangement.INSTANCE.getTop());

    /** Arrangement.Center, as a horizontal arrangement. */
    public static final ol e = new ol.Of(Arrangement.INSTANCE.getCenter());

    private jz0() {
    }

    /** Arrangement.SpaceBetween, as a horizontal arrangement. */
    public static final ol g = new ol.Of(Arrangement.INSTANCE.getSpaceBetween());
}
