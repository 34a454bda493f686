// Stands for the restart lambda of QuestionnaireSingleChoiceKt.QuestionnaireSingleChoice (R8 lambda group, kind 1).
package unnamed;

import kotlin.jvm.functions.Function1;
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireSingleChoiceKt;
import me.didit.sdk.models.session.QuestionnaireQuestion;

public final class os3 implements kotlin.jvm.functions.Function2 {
    private final QuestionnaireQuestion question;
    private final String selectedValue;
    private final String otherText;
    private final Function1 onChoice;
    private final Function1 onOtherTextChange;
    private final int changed;

    /**
     * The kind byte is dropped, so every instance recomposes QuestionnaireSingleChoice, where an
     * R8 lambda group picks its body by kind.
     */
    public os3(QuestionnaireQuestion question, String selectedValue, String otherText, Function1 onChoice, Function1 onOtherTextChange, int changed, byte kind) {
        this.question = question;
        this.selectedValue = selectedValue;
        this.otherText = otherText;
        this.onChoice = onChoice;
        this.onOtherTextChange = onOtherTextChange;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return QuestionnaireSingleChoiceKt.singleChoiceRestart(question, selectedValue, otherText, onChoice, onOtherTextChange, changed, (jo0) composer, ((Number) force).intValue());
    }
}
