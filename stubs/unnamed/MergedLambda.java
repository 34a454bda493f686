// Stands for an R8-merged group of lambdas (kind byte); kind 9 is fillCopy's placeholder
// replacement (MatchResult) -> CharSequence over the token map.
package unnamed;

import java.util.Map;
import me.didit.sdk.features.investigator.InvestigatorModelsKt;

public final class MergedLambda implements ActionsHolder {
    private final Object captured;

    public MergedLambda(Object captured, byte kind) {
        this.captured = captured;
    }

    @Override
    public Object invoke(Object match) {
        return InvestigatorModelsKt.replaceMatch((Map) captured, (RegexMatch) match);
    }
}
