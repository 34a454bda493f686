// Stands for an R8 lambda group of restart blocks ((Composer, Int) -> Unit); kind 0 re-runs the questionnaire dropdown.
package unnamed;

import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireDropdownKt;
import me.didit.sdk.models.session.QuestionnaireQuestion;

public final class RecomposeDropdown implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final QuestionnaireQuestion question;
    private final String selectedValue;
    private final String textValue;
    private final ActionsHolder onValueChange;
    private final ActionsHolder onTextChange;
    private final int changed;
    private final byte kind;

    public RecomposeDropdown(QuestionnaireQuestion question, String selectedValue, String textValue, ActionsHolder onValueChange,
            ActionsHolder onTextChange, int changed, byte kind) {
        this.question = question;
        this.selectedValue = selectedValue;
        this.textValue = textValue;
        this.onValueChange = onValueChange;
        this.onTextChange = onTextChange;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Only kind 0 is served, and any other kind throws IllegalStateException instead of
        // running another block of the group.
        if (kind == 0) {
            return QuestionnaireDropdownKt.recomposeDropdown(question, selectedValue, textValue, onValueChange, onTextChange, changed,
                    ComposerWrapper.of((androidx.compose.runtime.Composer) composer), ((Number) force).intValue());
        }
        throw new IllegalStateException("RecomposeDropdown kind " + kind);
    }
}
