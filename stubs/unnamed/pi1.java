// Stands for the SDK's compiled one-argument lambdas merged by R8 (kind 25: IsoDateField ignores typed text,
// kind 26: ChoiceField does).
package unnamed;

import kotlin.jvm.functions.Function1;
import me.didit.sdk.ui.components.LabeledFieldKt;

public final class pi1 implements Function1 {
    private final byte kind;

    public pi1(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 25: return LabeledFieldKt.e((String) value);
            case 26: return LabeledFieldKt.j((String) value);
            default: throw new IllegalStateException("pi1 kind " + kind);
        }
    }
}
