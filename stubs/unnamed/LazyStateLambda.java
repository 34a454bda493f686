// Stands for an R8 group of the SDK's own lambdas; kind 1: whether the country list's last item is fully visible.
package unnamed;

import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireCountrySelectKt;

public final class LazyStateLambda implements kotlin.jvm.functions.Function0<Boolean> {
    private final LazyListState state;

    public LazyStateLambda(LazyListState state, byte kind) {
        this.state = state;
    }

    @Override
    public Boolean invoke() {
        return QuestionnaireCountrySelectKt.isLastItemVisible(state);
    }
}
