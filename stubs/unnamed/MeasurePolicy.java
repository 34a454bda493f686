// Stands for androidx.compose.ui.layout.MeasurePolicy (one more name; see ix2).
package unnamed;

public class MeasurePolicy extends q04 {
    MeasurePolicy(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
