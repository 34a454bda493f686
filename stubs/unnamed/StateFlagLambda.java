// Stands for the SDK's compiled no-argument lambdas (an R8 lambda group; ReviewField's country picker: kind 12 opens
// it, kind 13 closes it).
package unnamed;

import me.didit.sdk.features.document.review.DataReviewScreenKt;

public final class StateFlagLambda implements ActionCallback {
    private final MutableStateHolder open;
    private final byte kind;

    public StateFlagLambda(MutableStateHolder open, byte kind) {
        this.open = open;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 12 ? DataReviewScreenKt.openCountryPicker(open) : DataReviewScreenKt.closeCountryPicker(open);
    }
}
