// Stands for androidx.compose.foundation.layout.RowMeasurePolicy (a MeasurePolicy; see ix2).
package unnamed;

public class q04 extends lk0 {
    q04(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
