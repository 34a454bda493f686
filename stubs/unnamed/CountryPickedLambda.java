// Stands for the SDK's compiled one-argument lambdas (an R8 lambda group; kind 0 is ReviewField's country pick:
// close the picker and report the country's code).
package unnamed;

import me.didit.sdk.features.document.review.DataReviewScreenKt;
import me.didit.sdk.models.Country;

public final class CountryPickedLambda implements ActionsHolder {
    private final ActionsHolder onValueChange;
    private final MutableStateHolder open;

    public CountryPickedLambda(ActionsHolder onValueChange, MutableStateHolder open, byte kind) {
        this.onValueChange = onValueChange;
        this.open = open;
    }

    @Override
    public Object invoke(Object country) {
        return DataReviewScreenKt.selectCountry(onValueChange, open, (Country) country);
    }
}
