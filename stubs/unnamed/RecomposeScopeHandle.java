// Stands for androidx.compose.runtime.RecomposeScopeImpl as a ScopeUpdateScope (one more name; see ScopeWrapper).
package unnamed;

public abstract class RecomposeScopeHandle extends ScopeUpdateScope {
}
