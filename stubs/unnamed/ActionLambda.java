// Stands for the SDK's compiled no-argument lambdas (an R8 lambda group; kind 4 is DataReviewScreen's confirm:
// submit the edited values against the starting map).
package unnamed;

import java.util.Map;
import me.didit.sdk.features.document.review.DataReviewScreenKt;

public final class ActionLambda implements ActionCallback {
    private final MutableStateHolder values;
    private final ActionsHolder onSubmit;
    private final Map initial;

    public ActionLambda(byte kind, MutableStateHolder values, ActionsHolder onSubmit, Map initial) {
        this.values = values;
        this.onSubmit = onSubmit;
        this.initial = initial;
    }

    @Override
    public Object invoke() {
        return DataReviewScreenKt.submitValues(onSubmit, initial, values);
    }
}
