// Stands for the SDK's compiled restart lambdas of the selection badges (an R8 lambda group: kind 4 the proof of
// address document badge, kind 5 the country badge): recompose the badge with the same arguments.
package unnamed;

import me.didit.sdk.features.document.components.SelectedBadgesKt;
import me.didit.sdk.models.Country;
import me.didit.sdk.models.session.POADocumentType;

public final class ParamsLambda implements BinaryFunction {
    private final byte kind;
    private final int changed;
    private final int defaults;
    private final Object subject;
    private final Modifier modifier;

    public ParamsLambda(byte kind, int changed, int defaults, Object subject, Modifier modifier) {
        this.kind = kind;
        this.changed = changed;
        this.defaults = defaults;
        this.subject = subject;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        int forced = ((Number) force).intValue();
        if (kind == 4) {
            return SelectedBadgesKt.restartSelectedPoaDocumentBadge((POADocumentType) subject, modifier, changed, defaults, (Composer) composer, forced);
        }
        return SelectedBadgesKt.restartSelectedCountryBadge((Country) subject, modifier, changed, defaults, (Composer) composer, forced);
    }
}
