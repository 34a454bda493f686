// Stands for androidx.compose.runtime.DisposableEffectResult (what an effect returns; dispose runs when it leaves).
package unnamed;

public interface DisposableEffectResult extends androidx.compose.runtime.DisposableEffectResult {
}
