// Stands for the SDK's compiled restart lambda of CountryRow (an R8 lambda group, kind 0): recompose the row with the same arguments.
package unnamed;

import me.didit.sdk.features.document.components.CountryRowKt;
import me.didit.sdk.models.Country;

public final class CountryRowLambda implements BinaryFunction {
    private final Country country;
    private final boolean selected;
    private final UiModifier modifier;
    private final ActionCallback onClick;
    private final int changed;
    private final int defaults;
    public CountryRowLambda(Country country, boolean selected, UiModifier modifier, ActionCallback onClick, int changed, int defaults, byte kind) {
        this.country = country;
        this.selected = selected;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return CountryRowKt.invokeCountryRow(country, selected, modifier, onClick, changed, defaults, (Composer) composer, ((Number) force).intValue());
    }
}
