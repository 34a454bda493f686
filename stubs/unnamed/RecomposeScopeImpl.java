// Stands for androidx.compose.runtime.RecomposeScopeImpl as a ScopeUpdateScope (its own name; see ScopeWrapper).
package unnamed;

public abstract class RecomposeScopeImpl extends ScopeUpdate {
}
