// Stands for the SDK's R8-merged restart lambda group; kind 5 recomposes VfFileDrop (VfUploadKt).
package unnamed;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.ui.components.VfUploadKt;

public final class gd2 implements Function2 {
    private final String title;
    private final String hint;
    private final kotlin.jvm.functions.Function0 onClick;
    private final boolean enabled;
    private final int changed;
    private final int defaultMask;

    public gd2(String title, String hint, kotlin.jvm.functions.Function0 onClick, boolean enabled, int changed, int defaultMask, byte kind) {
        this.title = title;
        this.hint = hint;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return VfUploadKt.recomposeVfFileDrop(title, hint, onClick, enabled, changed, defaultMask, (jo0) composer,
                (Integer) force);
    }
}
