// Stands for androidx.compose.ui.layout.MeasurePolicy (one more name; see ix2).
package unnamed;

public class PairMeasurePolicy extends LayoutPolicy {
    PairMeasurePolicy(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
