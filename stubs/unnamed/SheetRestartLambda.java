// Stands for an R8 group of the SDK's own lambdas; kind 9: QuestionnaireCountrySelectKt.CountrySheet's restart lambda.
package unnamed;

import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireCountrySelectKt;

public final class SheetRestartLambda implements kotlin.jvm.functions.Function2 {
    private final BankStepState columnScope;
    private final String preselectedCode;
    private final ActionCallback onDismiss;
    private final ActionsHolder onCountrySelected;
    private final int changed;

    public SheetRestartLambda(BankStepState columnScope, String preselectedCode, ActionCallback onDismiss,
            ActionsHolder onCountrySelected, int changed, byte kind, boolean unused) {
        this.columnScope = columnScope;
        this.preselectedCode = preselectedCode;
        this.onDismiss = onDismiss;
        this.onCountrySelected = onCountrySelected;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return QuestionnaireCountrySelectKt.restartCountrySheet(columnScope, preselectedCode, onDismiss, onCountrySelected,
                changed, (Composer) composer, ((Number) force).intValue());
    }
}
