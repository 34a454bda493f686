// Stands for the SDK's compiled semantics lambdas over one string merged by R8 (kind 12: LabeledField's show/hide
// toggle gets its description).
package unnamed;

import kotlin.jvm.functions.Function1;
import me.didit.sdk.ui.components.LabeledFieldKt;

public final class ju implements Function1 {
    private final String text;
    private final byte kind;

    public ju(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (kind == 12) {
            return LabeledFieldKt.i(text, (ha4) arg);
        }
        throw new IllegalStateException("ju kind " + kind);
    }
}
