// Stands for the SDK's compiled restart lambda of AddedDocumentsKt's AddedThumbnail (an R8 lambda group; kind 0 only).
package unnamed;

import me.didit.sdk.core.state.AddedDocument;
import me.didit.sdk.ui.components.AddedDocumentsKt;

public final class u5 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final AddedDocument addedDocument;
    private final int changed;

    public u5(AddedDocument addedDocument, int changed, byte kind) {
        this.addedDocument = addedDocument;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return AddedDocumentsKt.addedThumbnailEntry(addedDocument, changed, (jo0) composer, ((Number) force).intValue());
    }
}
