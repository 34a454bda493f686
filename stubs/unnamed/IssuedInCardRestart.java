// Stands for the SDK's compiled restart lambda of IssuedInCard (an R8 lambda group, kind 0): recompose with the same arguments.
package unnamed;

import me.didit.sdk.features.document.components.DocumentProblemViewKt;
import me.didit.sdk.models.Country;

/**
 * The kind byte is ignored, so every instance restarts IssuedInCard whatever kind it is given.
 */
public final class IssuedInCardRestart implements BinaryFunction {
    private final Country country;
    private final ActionCallback onChange;
    private final Modifier2 modifier;
    private final int changed;
    private final int defaults;

    public IssuedInCardRestart(Country country, ActionCallback onChange, Modifier2 modifier, int changed, int defaults, byte kind) {
        this.country = country;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return DocumentProblemViewKt.restartIssuedInCard(country, onChange, modifier, changed, defaults, (Composer) composer,
                ((Number) force).intValue());
    }
}
