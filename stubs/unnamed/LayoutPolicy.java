// Stands for androidx.compose.ui.layout.MeasurePolicy (one more name; see ix2).
package unnamed;

public class LayoutPolicy extends BoxMeasurePolicy {
    LayoutPolicy(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
