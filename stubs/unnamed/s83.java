// Stands for the click lambda of a single-choice option (QuestionnaireSingleChoiceKt; R8 lambda group, kind 7):
// reports the option to onChoice.
package unnamed;

import kotlin.jvm.functions.Function1;
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireSingleChoiceKt;
import me.didit.sdk.models.session.QuestionnaireChoice;

public final class s83 implements kotlin.jvm.functions.Function0 {
    private final Function1 onChoice;
    private final QuestionnaireChoice choice;

    public s83(Function1 onChoice, QuestionnaireChoice choice, byte kind) {
        this.onChoice = onChoice;
        this.choice = choice;
    }

    @Override
    public Object invoke() {
        return QuestionnaireSingleChoiceKt.choiceClicked(onChoice, choice);
    }
}
