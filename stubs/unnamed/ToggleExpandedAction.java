// Stands for an R8 lambda group of () -> Unit actions; kind 18 flips the questionnaire dropdown's open flag.
package unnamed;

import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireDropdownKt;

public final class ToggleExpandedAction implements ActionCallback {
    private final Object state;
    private final byte kind;

    public ToggleExpandedAction(Object state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 18) {
            return QuestionnaireDropdownKt.toggleShowOptions((MutableStateHolder) state);
        }
        throw new IllegalStateException("ToggleExpandedAction kind " + kind);
    }
}
