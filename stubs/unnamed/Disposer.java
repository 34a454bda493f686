// Stands for androidx.compose.runtime.DisposableEffectResult (what onDispose returns).
package unnamed;

public interface Disposer {
    void dispose();
}
