// Stands for the restart lambda of QuestionnaireTextFieldKt.QuestionnaireTextField (R8 lambda group, kind 1).
package unnamed;

import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireTextFieldKt;
import me.didit.sdk.models.session.QuestionnaireQuestion;

public final class RecomposeTextField implements kotlin.jvm.functions.Function2 {
    private final QuestionnaireQuestion question;
    private final String value;
    private final ActionsHolder onValueChange;
    private final boolean isError;
    private final int changed;
    private final int defaults;

    public RecomposeTextField(QuestionnaireQuestion question, String value, ActionsHolder onValueChange, boolean isError, int changed, int defaults, byte kind) {
        this.question = question;
        this.value = value;
        this.onValueChange = onValueChange;
        this.isError = isError;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return QuestionnaireTextFieldKt.recomposeTextField(question, value, onValueChange, isError, changed, defaults, (Composer) composer, ((Number) force).intValue());
    }
}
