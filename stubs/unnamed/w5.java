// Stands for the SDK's compiled restart lambda of AddedDocumentsKt.AddedDocumentRows (an R8 lambda group; kind 0 only).
package unnamed;

import me.didit.sdk.ui.components.AddedDocumentsKt;

public final class w5 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final int totalCount;
    private final int changed;

    public w5(int totalCount, int changed, byte kind) {
        this.totalCount = totalCount;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return AddedDocumentsKt.addedDocumentRowsEntry(totalCount, changed, (jo0) composer, ((Number) force).intValue());
    }
}
