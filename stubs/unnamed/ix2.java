// Stands for androidx.compose.ui.layout.MeasurePolicy (first of its renamed names), holding the library's policy.
package unnamed;

public class ix2 implements RememberedState {
    public final androidx.compose.ui.layout.MeasurePolicy real;

    ix2(androidx.compose.ui.layout.MeasurePolicy real) {
        this.real = real;
    }
}
