// Stands for androidx.compose.runtime.DisposableEffectScope, under the name TaggedLambda casts it to.
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;

public final class EffectScope extends x81 {
    public EffectScope(DisposableEffectScope scope) {
        super(scope);
    }
}
