// Stands for the SDK's compiled restart lambda of SelectedDocumentBadge (an R8 lambda group, kind 5): recompose the badge with the same arguments.
package unnamed;

import me.didit.sdk.features.document.components.SelectedBadgesKt;
import me.didit.sdk.models.DocumentType;

public final class DocumentSelectedBadgeUpdater implements BinaryFunction {
    private final DocumentType documentType;
    private final String countryCode;
    private final Modifier modifier;
    private final int changed;
    private final int defaults;
    public DocumentSelectedBadgeUpdater(DocumentType documentType, String countryCode, Modifier modifier, int changed, int defaults, byte kind) {
        this.documentType = documentType;
        this.countryCode = countryCode;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return SelectedBadgesKt.restartSelectedDocumentBadge(documentType, countryCode, modifier, changed, defaults, (Composer) composer, ((Number) force).intValue());
    }
}
