// Stands for androidx.compose.runtime.State<Float> (an animated float; one more name), holding the library's state.
package unnamed;

public final class FloatState {
    private final androidx.compose.runtime.State<Float> real;

    public FloatState(androidx.compose.runtime.State<Float> real) {
        this.real = real;
    }

    public Object getValue() {
        return real.getValue();
    }
}
