// Stands for the SDK's compiled one-argument lambdas over a state holder merged by R8 (kind 6: LabeledField copies
// the focus state into its focused flag).
package unnamed;

import kotlin.jvm.functions.Function1;
import me.didit.sdk.ui.components.LabeledFieldKt;

public final class dv implements Function1 {
    private final l43 state;
    private final byte kind;

    public dv(l43 state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (kind == 6) {
            return LabeledFieldKt.k(state, (yu1) arg);
        }
        throw new IllegalStateException("dv kind " + kind);
    }
}
