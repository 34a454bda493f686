// Stands for the SDK's compiled semantics lambdas over three strings merged by R8 (kind 10: a clickable
// LabeledField describes its label, value and error).
package unnamed;

import kotlin.jvm.functions.Function1;
import me.didit.sdk.ui.components.LabeledFieldKt;

public final class n4 implements Function1 {
    private final String first;
    private final String second;
    private final String third;
    private final byte kind;

    public n4(String first, String second, String third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (kind == 10) {
            return LabeledFieldKt.n(first, second, third, (ha4) arg);
        }
        throw new IllegalStateException("n4 kind " + kind);
    }
}
