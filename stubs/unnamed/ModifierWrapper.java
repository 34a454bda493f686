// Wraps androidx.compose.ui.Modifier: the one instance of its renamed names (z13, Modifier2, Modifier,
// UiModifier, ComposeDefaults, w13, EmptyModifier). Every member hands on to the wrapped modifier.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifierWrapper implements EmptyModifier, ModifierCompanion {
    /** Modifier.Companion. */
    public static final ModifierWrapper EMPTY = new ModifierWrapper(androidx.compose.ui.Modifier.Companion);

    private final androidx.compose.ui.Modifier real;

    private ModifierWrapper(androidx.compose.ui.Modifier real) {
        this.real = real;
    }

    public static ModifierWrapper of(androidx.compose.ui.Modifier modifier) {
        if (modifier instanceof ModifierWrapper) {
            return (ModifierWrapper) modifier;
        }
        return modifier == androidx.compose.ui.Modifier.Companion ? EMPTY : new ModifierWrapper(modifier);
    }

    /** The runtime modifier behind a possibly wrapped one. */
    public static androidx.compose.ui.Modifier unwrap(androidx.compose.ui.Modifier modifier) {
        return modifier instanceof ModifierWrapper ? ((ModifierWrapper) modifier).real : modifier;
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return real.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return real.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return real.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return real.all(predicate);
    }

    @Override
    public ModifierWrapper then(androidx.compose.ui.Modifier other) {
        return of(real.then(unwrap(other)));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof androidx.compose.ui.Modifier && real.equals(unwrap((androidx.compose.ui.Modifier) other));
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
