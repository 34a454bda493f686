// Stands for androidx.compose.runtime.DisposableEffectResult (what a DisposableEffect returns).
package unnamed;

public interface DisposableHandle extends androidx.compose.runtime.DisposableEffectResult {
}
