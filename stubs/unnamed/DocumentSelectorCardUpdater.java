// Stands for the SDK's compiled restart lambda of DocumentSelectorCard: recompose the card with the same arguments.
package unnamed;

import me.didit.sdk.features.document.components.DocumentSelectorCardKt;
import me.didit.sdk.models.DocumentType;

public final class DocumentSelectorCardUpdater implements BinaryFunction {
    private final DocumentType documentType;
    private final boolean selected;
    private final String label;
    private final Modifier modifier;
    private final ActionCallback onClick;
    private final int changed;
    private final int defaults;
    public DocumentSelectorCardUpdater(DocumentType documentType, boolean selected, String label, Modifier modifier, ActionCallback onClick, int changed, int defaults) {
        this.documentType = documentType;
        this.selected = selected;
        this.label = label;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return DocumentSelectorCardKt.restartDocumentSelectorCard(documentType, selected, label, modifier, onClick, changed, defaults, (Composer) composer, ((Number) force).intValue());
    }
}
