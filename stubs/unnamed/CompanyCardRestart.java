// Stands for the restart lambda of CompanyCardKt.CompanyCard (a compiled lambda class): on recomposition it runs the
// card again with the captured arguments.
package unnamed;

import me.didit.sdk.features.kyb.components.CompanyCardKt;
import me.didit.sdk.models.kyb.KybCompanySearchResult;

public final class CompanyCardRestart implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final KybCompanySearchResult company;
    private final boolean isSelected;
    private final ActionCallback onClick;
    private final String countryCode;
    private final Modifier2 modifier;
    private final int changed;
    private final int defaults;

    public CompanyCardRestart(KybCompanySearchResult company, boolean isSelected, ActionCallback onClick, String countryCode,
            Modifier2 modifier, int changed, int defaults) {
        this.company = company;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.countryCode = countryCode;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return CompanyCardKt.CompanyCardContent(company, isSelected, onClick, countryCode, modifier, changed, defaults,
                (ComposerHandle) composer, ((Number) force).intValue());
    }
}
