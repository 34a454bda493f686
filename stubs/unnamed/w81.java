// Stands for androidx.compose.runtime.DisposableEffectResult.
package unnamed;

public interface w81 extends androidx.compose.runtime.DisposableEffectResult {
}
