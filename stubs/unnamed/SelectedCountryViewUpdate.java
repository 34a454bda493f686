// Stands for the SDK's compiled restart lambda of SelectedCountryView: recompose it with the same arguments.
package unnamed;

import me.didit.sdk.features.document.components.SelectedCountryViewKt;
import me.didit.sdk.models.Country;

public final class SelectedCountryViewUpdate implements BinaryFunction {
    private final Country country;
    private final boolean enabled;
    private final Modifier modifier;
    private final ActionCallback onClick;
    private final int changed;
    private final int defaults;
    public SelectedCountryViewUpdate(Country country, boolean enabled, Modifier modifier, ActionCallback onClick, int changed, int defaults, byte kind) {
        this.country = country;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return SelectedCountryViewKt.recomposeSelectedCountryView(country, enabled, modifier, onClick, changed, defaults, (Composer) composer, ((Number) force).intValue());
    }
}
