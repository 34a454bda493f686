// Stands for androidx.compose.runtime.DisposableEffectScope (ff5 hands the runtime's scope on wrapped).
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;

public class x81 {
    public final DisposableEffectScope scope;

    public x81(DisposableEffectScope scope) {
        this.scope = scope;
    }
}
