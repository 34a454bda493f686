// Stands for androidx.compose.runtime.ComposablesKt (currentCompositeKeyHash); top is Arrangement.Top, which R8 merged in.
package unnamed;


public final class CompositionKeys {
    private CompositionKeys() {
    }

    public static int currentKeyHash(androidx.compose.runtime.Composer composer) {
        return df6.c(composer);
    }

    public static int currentCompositeKeyHash(androidx.compose.runtime.Composer composer) {
        return df6.c(composer);
    }

    public static int keyHash(androidx.compose.runtime.Composer composer) {
        return df6.c(composer);
    }

    public static final androidx.compose.foundation.layout.Arrangement.Vertical top =
            androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
    /** Arrangement.Start and Arrangement.Top, which R8 merged in. */
    public static final androidx.compose.foundation.layout.Arrangement.Horizontal arrangeStart = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
    public static final androidx.compose.foundation.layout.Arrangement.Vertical arrangeTop = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
    public static final androidx.compose.foundation.layout.Arrangement.Vertical verticalTop = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
    /** Arrangement.Top, a column's default arrangement. */
    public static final androidx.compose.foundation.layout.Arrangement.Vertical columnArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
    /** Arrangement.Top under its R8 name c. */
    public static final androidx.compose.foundation.layout.Arrangement.Vertical c = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();

    /** currentCompositeKeyHash under its R8 name. */
    public static int c(androidx.compose.runtime.Composer composer) {
        return currentCompositeKeyHash(composer);
    }

    /** Arrangement.Start and Arrangement.Top under the contact kit's names. */
    public static final androidx.compose.foundation.layout.Arrangement.Horizontal ROW_START = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
    public static final androidx.compose.foundation.layout.Arrangement.Vertical COLUMN_TOP = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();

    /** Arrangement.Start and Arrangement.Top under the channel selector's names. */
    public static final androidx.compose.foundation.layout.Arrangement.Horizontal START = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
    public static final VerticalArrangement TOP = new VerticalArrangement.Of(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop());

    /** Arrangement.End and Arrangement.Start under the info note's names. */
    public static final androidx.compose.foundation.layout.Arrangement.Horizontal Trailing = androidx.compose.foundation.layout.Arrangement.INSTANCE.getEnd();
    public static final androidx.compose.foundation.layout.Arrangement.Horizontal Leading = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();

    /** Arrangement.Start under the time picker's name. */
    public static final androidx.compose.foundation.layout.Arrangement.Horizontal INSTANCE = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();

    /** Arrangement.Start under the multiple choice's name. */
    public static final androidx.compose.foundation.layout.Arrangement.Horizontal horizontalStart = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();

    /** Arrangement.Top and Arrangement.Start under the dropdown's names. */
    public static final androidx.compose.foundation.layout.Arrangement.Vertical KEY_TOP = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
    public static final androidx.compose.foundation.layout.Arrangement.Horizontal KEY_START = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
}
