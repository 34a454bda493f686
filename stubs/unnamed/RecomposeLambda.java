// Stands for the SDK's compiled restart lambdas of DataReviewScreen and its ReviewField: recompose with the same arguments.
package unnamed;

import java.util.Map;
import me.didit.sdk.features.document.review.DataReviewScreenKt;
import me.didit.sdk.models.DocumentDataReviewExtracted;

public final class RecomposeLambda implements BinaryFunction {
    private final Object[] args;
    /**
     * This picks the restart in place of a kind number, true for ReviewField and false for
     * DataReviewScreen.
     */
    private final boolean field;

    public RecomposeLambda(DocumentDataReviewExtracted extracted, String error, Map fieldErrors, boolean submitting, ActionsHolder onSubmit, int changed) {
        this.args = new Object[] {extracted, error, fieldErrors, submitting, onSubmit, changed};
        this.field = false;
    }

    public RecomposeLambda(String key, String value, boolean changedMark, String error, ActionsHolder onValueChange, int changed) {
        this.args = new Object[] {key, value, changedMark, error, onValueChange, changed};
        this.field = true;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        int forced = ((Number) force).intValue();
        if (field) {
            return DataReviewScreenKt.restartReviewField((String) args[0], (String) args[1], (Boolean) args[2], (String) args[3],
                    (ActionsHolder) args[4], (Integer) args[5], (Composer) composer, forced);
        }
        return DataReviewScreenKt.restartDataReviewScreen((DocumentDataReviewExtracted) args[0], (String) args[1], (Map) args[2],
                (Boolean) args[3], (ActionsHolder) args[4], (Integer) args[5], (Composer) composer, forced);
    }
}
