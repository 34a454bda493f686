// Stands for androidx.compose.runtime.DisposableEffectResult.
package unnamed;

public interface DisposableEffectResult extends androidx.compose.runtime.DisposableEffectResult {
}
