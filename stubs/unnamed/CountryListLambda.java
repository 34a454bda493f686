// Stands for the lambda that fills the questionnaire's country list (a lazy list's content).
package unnamed;

import java.util.List;
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireCountrySelectKt;

public final class CountryListLambda implements ActionsHolder {
    private final boolean hasPreselected;
    private final List countries;
    private final String preselectedCode;
    private final ActionsHolder onCountrySelected;

    public CountryListLambda(boolean hasPreselected, List countries, String preselectedCode, ActionsHolder onCountrySelected) {
        this.hasPreselected = hasPreselected;
        this.countries = countries;
        this.preselectedCode = preselectedCode;
        this.onCountrySelected = onCountrySelected;
    }

    @Override
    public Object invoke(Object scope) {
        return QuestionnaireCountrySelectKt.buildCountryList(hasPreselected, countries, preselectedCode, onCountrySelected, (LazyListScope) scope);
    }
}
