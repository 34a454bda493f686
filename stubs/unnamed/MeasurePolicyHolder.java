// Holds an androidx.compose.ui.layout.MeasurePolicy: the one instance of its renamed names (ix2, lk0, q04, MeasurePolicy, RowMeasurePolicy, ColumnMeasurePolicy, BoxMeasurePolicy, LayoutPolicy, PairMeasurePolicy, RowPolicy).
package unnamed;


public final class MeasurePolicyHolder extends ColumnPolicy {
    MeasurePolicyHolder(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
