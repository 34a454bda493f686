// Stands for an R8 group of the SDK's own lambdas; kinds 16 and 17: open and close the country sheet.
package unnamed;

import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireCountrySelectKt;

public final class StateToggleLambda implements ActionCallback {
    private final MutableStateHolder state;
    private final byte kind;

    public StateToggleLambda(MutableStateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 16 ? QuestionnaireCountrySelectKt.openSheet(state) : QuestionnaireCountrySelectKt.closeSheet(state);
    }
}
