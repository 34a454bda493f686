// Holds an androidx.compose.ui.layout.MeasurePolicy: the one instance of its renamed names (ix2, lk0, q04, ...).
package unnamed;

public final class MeasurePolicyHolder extends MeasurePolicy {
    MeasurePolicyHolder(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
