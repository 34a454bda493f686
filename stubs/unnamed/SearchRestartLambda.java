// Stands for an R8 group of the SDK's own lambdas; kind 17: QuestionnaireCountrySelectKt.SearchField's restart lambda.
package unnamed;

import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireCountrySelectKt;

public final class SearchRestartLambda implements kotlin.jvm.functions.Function2 {
    private final String value;
    private final ActionsHolder onValueChange;
    private final int changed;

    public SearchRestartLambda(String value, ActionsHolder onValueChange, int changed, byte kind) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return QuestionnaireCountrySelectKt.restartSearchField(value, onValueChange, changed, (Composer) composer,
                ((Number) force).intValue());
    }
}
