// Stands for the restart lambda of QuestionnaireCountrySelectKt.CountryListBox.
package unnamed;

import java.util.List;
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireCountrySelectKt;

public final class ListBoxRestartLambda implements kotlin.jvm.functions.Function2 {
    private final Modifier modifier;
    private final boolean hasPreselected;
    private final String preselectedCode;
    private final List countries;
    private final ActionsHolder onCountrySelected;
    private final int changed;
    private final int defaults;

    public ListBoxRestartLambda(Modifier modifier, boolean hasPreselected, String preselectedCode, List countries,
            ActionsHolder onCountrySelected, int changed, int defaults) {
        this.modifier = modifier;
        this.hasPreselected = hasPreselected;
        this.preselectedCode = preselectedCode;
        this.countries = countries;
        this.onCountrySelected = onCountrySelected;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return QuestionnaireCountrySelectKt.restartCountryListBox(modifier, hasPreselected, preselectedCode, countries,
                onCountrySelected, changed, defaults, (Composer) composer, ((Number) force).intValue());
    }
}
