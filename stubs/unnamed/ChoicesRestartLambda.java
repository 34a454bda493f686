// Stands for the restart lambda of QuestionnaireMultipleChoiceKt.QuestionnaireMultipleChoice (R8 lambda group, kind 1).
package unnamed;

import java.util.List;
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireMultipleChoiceKt;
import me.didit.sdk.models.session.QuestionnaireQuestion;

public final class ChoicesRestartLambda implements kotlin.jvm.functions.Function2 {
    private final QuestionnaireQuestion question;
    private final List selected;
    private final String textValue;
    private final ActionsHolder onChange;
    private final ActionsHolder onTextChange;
    private final int changed;

    /**
     * kind is dropped, so every instance restarts QuestionnaireMultipleChoice, whereas an R8
     * lambda group picks which body to run by its kind.
     */
    public ChoicesRestartLambda(QuestionnaireQuestion question, List selected, String textValue, ActionsHolder onChange,
            ActionsHolder onTextChange, int changed, byte kind) {
        this.question = question;
        this.selected = selected;
        this.textValue = textValue;
        this.onChange = onChange;
        this.onTextChange = onTextChange;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return QuestionnaireMultipleChoiceKt.restartMultipleChoice(question, selected, textValue, onChange, onTextChange, changed, (Composer) composer, ((Number) force).intValue());
    }
}
