// Stands for the SDK's R8-merged restart lambda group; kind 19 recomposes VfPagePreview (VfUploadKt).
package unnamed;

import android.graphics.Bitmap;
import kotlin.jvm.functions.Function2;
import me.didit.sdk.ui.components.VfFileKind;
import me.didit.sdk.ui.components.VfUploadKt;

public final class nm implements Function2 {
    private final Bitmap bitmap;
    private final VfFileKind kind;
    private final Integer pageCount;
    private final int changed;

    /**
     * The tag is dropped, so any kind recomposes VfPagePreview here.
     */
    public nm(Bitmap bitmap, VfFileKind kind, Integer pageCount, int changed, byte tag) {
        this.bitmap = bitmap;
        this.kind = kind;
        this.pageCount = pageCount;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return VfUploadKt.recomposeVfPagePreview(bitmap, kind, pageCount, changed, (jo0) composer, (Integer) force);
    }
}
