// Holds an androidx.compose.ui.layout.MeasurePolicy (one more of its renamed names; MeasurePolicyHolder is the instance).
package unnamed;

public class ColumnPolicy extends RowPolicy {
    ColumnPolicy(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
