// Stands for androidx.compose.runtime.State (a collected state, read through ValueSource).
package unnamed;

public final class StateHolder implements ValueSource {
    private final androidx.compose.runtime.State<?> real;

    StateHolder(androidx.compose.runtime.State<?> real) {
        this.real = real;
    }

    @Override
    public Object value() {
        return real.getValue();
    }
}
