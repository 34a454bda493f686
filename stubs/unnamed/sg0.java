// Stands for the SDK's R8-merged restart lambda group of four arguments and changed; kind 11 recomposes VfFileRow
// (VfUploadKt), kind 8 Rejection (PoaScreensKt).
package unnamed;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.features.poa.PoaRejection;
import me.didit.sdk.features.poa.ui.PoaActions;
import me.didit.sdk.features.poa.ui.PoaPage;
import me.didit.sdk.features.poa.ui.PoaScreensKt;
import me.didit.sdk.ui.components.VfFileKind;
import me.didit.sdk.ui.components.VfUploadKt;

public final class sg0 implements Function2 {
    private final byte kind;
    private final Object first;
    private final Object second;
    private final Object third;
    private final Object fourth;
    private final int changed;

    public sg0(String name, String meta, VfFileKind fileKind, kotlin.jvm.functions.Function0 onChange, int changed, byte kind) {
        this.first = name;
        this.second = meta;
        this.third = fileKind;
        this.fourth = onChange;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        if (kind == 8) {
            return PoaScreensKt.restartRejection((PoaPage) first, (PoaRejection) second, (kotlin.jvm.functions.Function2) third,
                    (PoaActions) fourth, changed, (jo0) composer, (Integer) force);
        }
        return VfUploadKt.recomposeVfFileRow((String) first, (String) second, (VfFileKind) third, (kotlin.jvm.functions.Function0) fourth, changed,
                (jo0) composer, (Integer) force);
    }

    public sg0(PoaPage page, PoaRejection rejection, kotlin.jvm.functions.Function2 header, PoaActions actions, int changed, byte kind) {
        this.first = page;
        this.second = rejection;
        this.third = header;
        this.fourth = actions;
        this.changed = changed;
        this.kind = kind;
    }
}
