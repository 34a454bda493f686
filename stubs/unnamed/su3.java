// Stands for androidx.compose.runtime.RecomposeScopeImpl as a ScopeUpdateScope; d is the block updateScope sets.
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class su3 implements androidx.compose.runtime.ScopeUpdateScope {
    public Function2 d;

    @Override
    public void updateScope(Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> block) {
        d = block;
    }
}
