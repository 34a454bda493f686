// Stands for the SDK's R8-merged restart lambda group (types, age, subtypes, languages, dismiss, changed); kind 0
// recomposes PoaAcceptedList, kind 1 PoaAcceptedSheet (PoaScreensKt).
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import me.didit.sdk.features.poa.ui.PoaScreensKt;

public final class ql3 implements Function2 {
    private final List types;
    private final Function1 ageMonths;
    private final Map subtypesConfig;
    private final List languages;
    private final kotlin.jvm.functions.Function0 onDismiss;
    private final int changed;
    private final byte kind;

    public ql3(List types, Function1 ageMonths, Map subtypesConfig, List languages, kotlin.jvm.functions.Function0 onDismiss, int changed, byte kind) {
        this.types = types;
        this.ageMonths = ageMonths;
        this.subtypesConfig = subtypesConfig;
        this.languages = languages;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        if (kind == 0) {
            return PoaScreensKt.restartPoaAcceptedList(types, ageMonths, subtypesConfig, languages, onDismiss, changed,
                    (jo0) composer, (Integer) force);
        }
        return PoaScreensKt.restartPoaAcceptedSheet(types, ageMonths, subtypesConfig, languages, onDismiss, changed,
                (jo0) composer, (Integer) force);
    }
}
