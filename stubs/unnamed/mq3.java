// Stands for androidx.compose.runtime.ProvidableCompositionLocal, holding the library's local.
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class mq3 {
    public final ProvidableCompositionLocal<Object> real;

    protected mq3(ProvidableCompositionLocal<Object> real) {
        this.real = real;
    }

    /** provides(value). */
    public final qi a(Object value) {
        return qi.of(real.provides(value));
    }
}
