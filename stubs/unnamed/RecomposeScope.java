// Stands for androidx.compose.runtime.RecomposeScopeImpl as a ScopeUpdateScope (one more name; see ScopeWrapper).
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class RecomposeScope extends RecomposeScopeImpl {
    public Function2 updateBlock;
}
