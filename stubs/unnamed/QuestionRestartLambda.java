// Stands for an R8 group of the SDK's own lambdas; kind 3: QuestionnaireHeading's restart lambda.
package unnamed;

import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireHeadingKt;
import me.didit.sdk.models.session.QuestionnaireQuestion;

public final class QuestionRestartLambda implements kotlin.jvm.functions.Function2 {
    private final int changed;
    private final int defaults;
    private final QuestionnaireQuestion question;
    private final Modifier2 modifier;

    public QuestionRestartLambda(byte kind, int changed, int defaults, QuestionnaireQuestion question, Modifier2 modifier) {
        this.changed = changed;
        this.defaults = defaults;
        this.question = question;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return QuestionnaireHeadingKt.restartQuestionnaireHeading(question, modifier, changed, defaults, (Composer) composer, ((Number) force).intValue());
    }
}
