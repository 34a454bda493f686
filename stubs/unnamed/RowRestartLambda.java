// Stands for an R8 group of the SDK's own lambdas; kind 2: QuestionnaireCountrySelectKt.CountryRow's restart lambda.
package unnamed;

import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireCountrySelectKt;

public final class RowRestartLambda implements kotlin.jvm.functions.Function2 {
    private final String flagCode;
    private final String countryName;
    private final ActionCallback onClick;
    private final int changed;

    /**
     * kind is ignored, so every instance runs CountryRow's restart, where a merged group chooses
     * by kind.
     */
    public RowRestartLambda(String flagCode, String countryName, ActionCallback onClick, int changed, byte kind) {
        this.flagCode = flagCode;
        this.countryName = countryName;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return QuestionnaireCountrySelectKt.restartCountryRow(flagCode, countryName, onClick, changed, (Composer) composer,
                ((Number) force).intValue());
    }
}
