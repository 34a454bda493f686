// Stands for androidx.compose.runtime.DisposableEffectResult (what a DisposableEffect's block returns).
package unnamed;

public interface DisposeEffectResult extends androidx.compose.runtime.DisposableEffectResult {
}
