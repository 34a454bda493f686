// Stands for androidx.compose.runtime.DisposableEffectScope, holding the library's scope.
package unnamed;

public final class DisposableEffectScope {
    public final androidx.compose.runtime.DisposableEffectScope real;

    DisposableEffectScope(androidx.compose.runtime.DisposableEffectScope real) {
        this.real = real;
    }
}
