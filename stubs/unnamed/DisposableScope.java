// Stands for androidx.compose.runtime.DisposableEffectScope, under the name MultiplexedLambda uses
// (DisposableEffectScope is the instance).
package unnamed;

public interface DisposableScope {
}
