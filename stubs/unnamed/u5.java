// Stands for the SDK's R8-merged restart lambda group of one argument and changed; kind 15 recomposes VfFileTile
// (VfUploadKt), kind 0 AddedDocumentsKt's AddedThumbnail.
package unnamed;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.core.state.AddedDocument;
import me.didit.sdk.ui.components.AddedDocumentsKt;
import me.didit.sdk.ui.components.VfFileKind;
import me.didit.sdk.ui.components.VfUploadKt;

public final class u5 implements Function2 {
    private final byte kind;
    private final Object value;
    private final int changed;

    public u5(VfFileKind fileKind, int changed, byte kind) {
        this.value = fileKind;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        if (kind == 0) {
            return AddedDocumentsKt.addedThumbnailEntry((AddedDocument) value, changed, (jo0) composer, ((Number) force).intValue());
        }
        return VfUploadKt.recomposeVfFileTile((VfFileKind) value, changed, (jo0) composer, (Integer) force);
    }

    public u5(AddedDocument addedDocument, int changed, byte kind) {
        this.value = addedDocument;
        this.changed = changed;
        this.kind = kind;
    }
}
