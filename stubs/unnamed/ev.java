// Stands for the SDK's compiled semantics lambdas over two strings merged by R8 (kind 5: LabeledField's text input
// gets its label and error).
package unnamed;

import kotlin.jvm.functions.Function1;
import me.didit.sdk.ui.components.LabeledFieldKt;

public final class ev implements Function1 {
    private final String first;
    private final String second;
    private final byte kind;

    public ev(String first, String second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (kind == 5) {
            return LabeledFieldKt.m(first, second, (ha4) arg);
        }
        throw new IllegalStateException("ev kind " + kind);
    }
}
