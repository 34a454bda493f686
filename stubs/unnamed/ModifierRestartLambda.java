// Stands for an R8 group of the SDK's own lambdas; kind 6: QuestionnaireSeparator's restart lambda; kind 5: the
// country sheet's EmptyResults'.
package unnamed;

import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireCountrySelectKt;
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireSeparatorKt;

public final class ModifierRestartLambda implements kotlin.jvm.functions.Function2 {
    private final Modifier2 modifier;
    private final int changed;
    private final int defaults;

    public ModifierRestartLambda(Modifier2 modifier, int changed, int defaults, byte kind) {
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        if (kind == 5) {
            return QuestionnaireCountrySelectKt.restartEmptyResults((Modifier) modifier, changed, defaults, (Composer) composer, ((Number) force).intValue());
        }
        return QuestionnaireSeparatorKt.restartQuestionnaireSeparator(modifier, changed, defaults, (Composer) composer, ((Number) force).intValue());
    }

    private byte kind;
}
