// Stands for an R8 group of the SDK's own lambdas; kind 3: QuestionnaireHeading's restart lambda; kind 0:
// QuestionnaireCountrySelect's.
package unnamed;

import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireCountrySelectKt;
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
        // The kind number, which names the lambda this is, is ignored here, and the branch follows
        // selectedCode, so a country select given a null code restarts the heading instead.
        if (selectedCode != null) {
            return QuestionnaireCountrySelectKt.restartCountrySelect(question, selectedCode, onChange, changed, (Composer) composer, ((Number) force).intValue());
        }
        return QuestionnaireHeadingKt.restartQuestionnaireHeading(question, modifier, changed, defaults, (Composer) composer, ((Number) force).intValue());
    }

    private String selectedCode;
    private ActionsHolder onChange;

    public QuestionRestartLambda(QuestionnaireQuestion question, String selectedCode, ActionsHolder onChange, int changed, byte kind) {
        this(kind, changed, 0, question, null);
        this.selectedCode = selectedCode;
        this.onChange = onChange;
    }
}
