// Wraps androidx.compose.runtime.CompositionLocalMap: the one instance of its renamed names (ph3,
// CompositionLocalMap, LocalValues, LocalValueMap, LocalMap, CompositionContext, CompositionRef, CompositionScope); reads hand on to the wrapped map, and node setters get the wrapped map itself.
package unnamed;

import androidx.compose.runtime.CompositionLocal;

public final class LocalMapWrapper implements CompositionScope, LocalsMap, ComposerBinding, LocalMapHolder, ComposeScope, CompositionLocalMapHolder {
    final androidx.compose.runtime.CompositionLocalMap real;

    LocalMapWrapper(androidx.compose.runtime.CompositionLocalMap real) {
        this.real = real;
    }

    @Override
    public <T> T get(CompositionLocal<T> key) {
        return real.get(key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocalMapWrapper && ((LocalMapWrapper) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
