// Stands for the SDK's compiled lambdas over one state holder merged by R8 (LabeledField: kind 6 toggles the
// revealed flag; ChoiceField: kind 7 opens, kind 8 closes the option list).
package unnamed;

import me.didit.sdk.ui.components.LabeledFieldKt;

public final class sq1 implements kotlin.jvm.functions.Function0 {
    private final l43 state;
    private final byte kind;

    public sq1(l43 state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 6: return LabeledFieldKt.l(state);
            case 7: return LabeledFieldKt.a(state);
            case 8: return LabeledFieldKt.b(state);
            default: throw new IllegalStateException("sq1 kind " + kind);
        }
    }
}
