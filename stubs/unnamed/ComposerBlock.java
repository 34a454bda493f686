// Hands a composable lambda written against the renamed composer types the wrapped composer: the runtime
// calls it with its own composer (second-to-last argument), ComposerWrapper.of wraps that, and with its own
// layout scope as the receiver, which Scopes wraps as the renamed scope types.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

final class ComposerBlock implements Function2, Function3, Function4 {
    private final Object block;

    ComposerBlock(Object block) {
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function2) block).invoke(ComposerWrapper.of((Composer) composer), changed);
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return ((Function3) block).invoke(Scopes.wrap(p1), ComposerWrapper.of((Composer) composer), changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return ((Function4) block).invoke(Scopes.wrap(p1), p2, ComposerWrapper.of((Composer) composer), changed);
    }
}
