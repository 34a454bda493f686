// Stands for an R8 group of the SDK's own lambdas; kind 15: the country list's item key (the country's code).
package unnamed;

import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireCountrySelectKt;

public final class CountryKeyLambda implements ActionsHolder {
    public CountryKeyLambda(byte kind) {
    }

    @Override
    public Object invoke(Object country) {
        return QuestionnaireCountrySelectKt.countryItemKey((ErrorCode) country);
    }
}
