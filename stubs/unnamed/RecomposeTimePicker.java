// Stands for the restart lambda of QuestionnaireTimePickerKt.QuestionnaireTimePicker (R8 lambda group, kind 2).
package unnamed;

import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireTimePickerKt;
import me.didit.sdk.models.session.QuestionnaireQuestion;

public final class RecomposeTimePicker implements kotlin.jvm.functions.Function2 {
    private final QuestionnaireQuestion question;
    private final String value;
    private final ActionsHolder onValueChange;
    private final int changed;

    public RecomposeTimePicker(QuestionnaireQuestion question, String value, ActionsHolder onValueChange, int changed, byte kind) {
        this.question = question;
        this.value = value;
        this.onValueChange = onValueChange;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return QuestionnaireTimePickerKt.recomposeTimePicker(question, value, onValueChange, changed, (Composer) composer, ((Number) force).intValue());
    }
}
