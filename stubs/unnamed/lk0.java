// Stands for androidx.compose.foundation.layout.ColumnMeasurePolicy (a MeasurePolicy; see ix2).
package unnamed;

public class lk0 extends ix2 {
    lk0(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
