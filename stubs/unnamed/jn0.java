// Stands for androidx.compose.runtime.internal.ComposableLambdaImpl (a composable lambda with a key), handing on to
// the runtime's: its block gets the composer and scope under their renamed types (see ComposerBlock).
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public class jn0 implements Function2, Function3, Function4, BinaryFunction, ThreeArgFunction, ComposableFunction, Func2, Func3, Func4 {
    final ComposableLambda real;

    public jn0(int key, boolean tracked, Object block) {
        this(androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(key, tracked, ComposerBlock.of(block)));
    }

    jn0(ComposableLambda real) {
        this.real = real;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function2) real).invoke(composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return ((Function3) real).invoke(p1, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return ((Function4) real).invoke(p1, p2, composer, changed);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof jn0 && ((jn0) other).real == real;
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
