// Stands for the SDK's R8-merged one-argument lambda group; kind 9 adds VfFileRow's row to its VfList (VfUploadKt).
package unnamed;

import me.didit.sdk.ui.components.VfFileKind;
import me.didit.sdk.ui.components.VfListScope;
import me.didit.sdk.ui.components.VfUploadKt;

public final class ia0 implements ActionsHolder {
    private final String name;
    private final String meta;
    private final kotlin.jvm.functions.Function0 onChange;
    private final VfFileKind kind;

    public ia0(String name, String meta, kotlin.jvm.functions.Function0 onChange, VfFileKind kind, byte tag) {
        this.name = name;
        this.meta = meta;
        this.onChange = onChange;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return VfUploadKt.addVfFileRowContent(name, meta, onChange, kind, (VfListScope) scope);
    }
}
