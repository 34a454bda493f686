// Stands for the SDK's compiled no-argument lambdas of DataReviewScreen (an R8 lambda group: kind 9 makes the
// values state from the starting map, kind 10 moves focus down).
package unnamed;

import java.util.Map;
import me.didit.sdk.features.document.review.DataReviewScreenKt;

public final class ProducerLambda implements ActionCallback {
    private final Object captured;
    private final byte kind;

    public ProducerLambda(Object captured, byte kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 9) {
            return DataReviewScreenKt.createValuesState((Map) captured);
        }
        return DataReviewScreenKt.moveFocusDown((androidx.compose.ui.focus.FocusManager) captured);
    }
}
