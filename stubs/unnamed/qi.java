// Stands for androidx.compose.runtime.ProvidedValue, holding the library's value.
package unnamed;

import androidx.compose.runtime.ProvidedValue;

public final class qi {
    public final ProvidedValue<?> real;

    private qi(ProvidedValue<?> real) {
        this.real = real;
    }

    public static qi of(ProvidedValue<?> real) {
        return new qi(real);
    }
}
