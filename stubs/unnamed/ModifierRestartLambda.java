// Stands for an R8 group of the SDK's own lambdas; kind 6: QuestionnaireSeparator's restart lambda.
package unnamed;

import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireSeparatorKt;

public final class ModifierRestartLambda implements kotlin.jvm.functions.Function2 {
    private final Modifier2 modifier;
    private final int changed;
    private final int defaults;

    public ModifierRestartLambda(Modifier2 modifier, int changed, int defaults, byte kind) {
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return QuestionnaireSeparatorKt.restartQuestionnaireSeparator(modifier, changed, defaults, (Composer) composer, ((Number) force).intValue());
    }
}
