// Stands for the SDK's compiled keyboard-action lambdas merged by R8 (LabeledField: kind 3 done, kind 4 next, both
// run the field's IME action).
package unnamed;

import androidx.compose.foundation.text.KeyboardActionScope;
import kotlin.jvm.functions.Function1;
import me.didit.sdk.ui.components.LabeledFieldKt;

public final class su implements Function1 {
    private final kotlin.jvm.functions.Function0 action;
    private final byte kind;

    public su(kotlin.jvm.functions.Function0 action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        switch (kind) {
            case 3: return LabeledFieldKt.q(action, (KeyboardActionScope) scope);
            case 4: return LabeledFieldKt.f(action, (KeyboardActionScope) scope);
            default: throw new IllegalStateException("su kind " + kind);
        }
    }
}
