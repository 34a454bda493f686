// Stands for the SDK's compiled one-argument lambdas (an R8 lambda group; kind 15 is ReviewField's ignored change).
package unnamed;

import me.didit.sdk.features.document.review.DataReviewScreenKt;

public final class ValueLambda implements ActionsHolder {
    public ValueLambda(byte kind) {
    }

    @Override
    public Object invoke(Object value) {
        return DataReviewScreenKt.ignoreValue((String) value);
    }
}
