// Stands for androidx.compose.runtime.RecomposeScopeImpl as a ScopeUpdateScope (one more name; see ScopeWrapper).
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class ScopeUpdate extends su3 {
    public Function2 block;
}
