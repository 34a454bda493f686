// The one instance of the renamed restart-scope types: what ComposerWrapper.endRestartGroup returns. On
// recomposition it runs the block its caller stored, under whichever name, with the composer wrapped.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ScopeWrapper extends ComposableUpdateScope {
    ScopeWrapper(androidx.compose.runtime.ScopeUpdateScope real) {
        real.updateScope((composer, changed) -> {
            Function2 run = d != null ? d : block != null ? block : updateBlock != null ? updateBlock
                    : updateScope != null ? updateScope : updater != null ? updater : onRecompose;
            if (run != null) {
                run.invoke(ComposerWrapper.of(composer), changed);
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
