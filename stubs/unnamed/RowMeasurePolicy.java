// Stands for androidx.compose.ui.layout.MeasurePolicy (one more name; see ix2).
package unnamed;

public class RowMeasurePolicy extends MeasurePolicy {
    RowMeasurePolicy(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
