// Stands for androidx.compose.runtime.DisposableEffectScope: what a DisposableEffect's block runs in.
package unnamed;

public final class DisposableEffectScope implements DisposableScope {
    final androidx.compose.runtime.DisposableEffectScope real;

    DisposableEffectScope(androidx.compose.runtime.DisposableEffectScope real) {
        this.real = real;
    }
}
