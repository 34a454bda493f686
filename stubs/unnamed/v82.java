// Stands for the SDK's compiled restart lambda of ChoiceField: recompose it with the same arguments.
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import me.didit.sdk.ui.components.LabeledFieldKt;

public final class v82 implements Function2 {
    private final String label;
    private final String value;
    private final List options;
    private final Function1 onValueChange;
    private final String error;
    private final String supporting;
    private final String hint;
    private final int changed;
    private final int defaults;

    public v82(String label, String value, List options, Function1 onValueChange, String error, String supporting, String hint,
            int changed, int defaults) {
        this.label = label;
        this.value = value;
        this.options = options;
        this.onValueChange = onValueChange;
        this.error = error;
        this.supporting = supporting;
        this.hint = hint;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return LabeledFieldKt.d(label, value, options, onValueChange, error, supporting, hint, changed, defaults,
                (jo0) composer, (Integer) force);
    }
}
