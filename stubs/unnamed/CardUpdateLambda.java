// Stands for the restart lambda of KeyPersonCardKt.KeyPersonCard (a compiled lambda class): on recomposition it runs
// the card again with the captured arguments.
package unnamed;

import java.util.List;
import me.didit.sdk.features.kyb.components.KeyPersonCardKt;
import me.didit.sdk.models.kyb.KybKeyPersonInput;

public final class CardUpdateLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final KybKeyPersonInput person;
    private final ActionCallback onClick;
    private final boolean hasError;
    private final Modifier2 modifier;
    private final List roleSettings;
    private final int changed;
    private final int defaults;

    public CardUpdateLambda(KybKeyPersonInput person, ActionCallback onClick, boolean hasError, Modifier2 modifier,
            List roleSettings, int changed, int defaults) {
        this.person = person;
        this.onClick = onClick;
        this.hasError = hasError;
        this.modifier = modifier;
        this.roleSettings = roleSettings;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return KeyPersonCardKt.restartKeyPersonCard(person, onClick, hasError, modifier, roleSettings, changed, defaults,
                (Composer) composer, ((Number) force).intValue());
    }
}
