// Stands for the SDK's compiled placement lambdas merged by R8 (kind 2: ButtonSeparator places its widened line).
package unnamed;

import kotlin.jvm.functions.Function1;
import me.didit.sdk.ui.components.ButtonSeparatorKt;

public final class nu implements Function1 {
    private final Object first;
    private final int second;
    private final byte kind;

    public nu(Object first, int second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        if (kind == 2) {
            return ButtonSeparatorKt.placeSeparator((hj3) first, second, (gj3) scope);
        }
        throw new IllegalStateException("nu kind " + kind);
    }
}
