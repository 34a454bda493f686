// Stands for an R8 group of the SDK's own lambdas; kind 0: QuestionnaireTextArea's restart lambda.
package unnamed;

import kotlin.jvm.functions.Function1;
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireTextAreaKt;
import me.didit.sdk.models.session.QuestionnaireQuestion;

public final class ws3 implements kotlin.jvm.functions.Function2 {
    private final QuestionnaireQuestion question;
    private final String text;
    private final Function1 onTextChange;
    private final boolean isError;
    private final int changed;
    private final int defaults;

    /**
     * The kind is dropped, so invoke always restarts the text area, where the lambda group would
     * switch on it.
     */
    public ws3(QuestionnaireQuestion question, String text, Function1 onTextChange, boolean isError, int changed, int defaults, byte kind) {
        this.question = question;
        this.text = text;
        this.onTextChange = onTextChange;
        this.isError = isError;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return QuestionnaireTextAreaKt.textAreaRestart(question, text, onTextChange, isError, changed, defaults, (jo0) composer, ((Number) force).intValue());
    }
}
