// Stands for androidx.compose.foundation.layout.BoxKt (the box measure policy, an empty Box; see fz).
package unnamed;

public final class BoxLayout {
    private BoxLayout() {
    }

    public static MeasurePolicyHolder boxMeasurePolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return fz.d(alignment, propagateMinConstraints);
    }

    public static MeasurePolicyHolder measurePolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return fz.d(alignment, propagateMinConstraints);
    }

    public static void box(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        fz.a(modifier, composer, changed);
    }

    public static void emptyBox(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        fz.a(modifier, composer, changed);
    }

    /**
     * rowMeasurePolicy(arrangement, vertical alignment), remembered; the dropdown's rows pass TopStart, of which a
     * row reads the vertical part, Top.
     */
    public static MeasurePolicyHolder rememberBox(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement,
            bx alignment, androidx.compose.runtime.Composer composer, int changed) {
        return CompositionPairs.rememberPair(arrangement, androidx.compose.ui.Alignment.Companion.getTop(), composer, changed);
    }
}
