// Stands for androidx.compose.foundation.layout.BoxKt (maybeCachedBoxMeasurePolicy: a Box's measure policy).
package unnamed;

/**
 * Wraps BoxKt's MeasurePolicy in a MeasurePolicyHolder.
 */
public final class ColumnFactory {
    private ColumnFactory() {
    }

    public static MeasurePolicyHolder of(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return new MeasurePolicyHolder(androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }
}
