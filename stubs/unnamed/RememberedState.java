// Stands for androidx.compose.ui.layout.MeasurePolicy as a type (one more name; see MeasurePolicyHolder).
package unnamed;

public interface RememberedState {
}
