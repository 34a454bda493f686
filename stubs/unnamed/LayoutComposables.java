// Stands for androidx.compose.foundation.layout.BoxKt (an empty Box, under the R8 name a; the box measure policy, d; see fz).
package unnamed;

public final class LayoutComposables {
    private LayoutComposables() {
    }

    public static void a(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        fz.a(modifier, composer, changed);
    }

    public static MeasurePolicyHolder d(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return fz.d(alignment, propagateMinConstraints);
    }
}
