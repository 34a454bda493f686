// Stands for the SDK's restart lambda of VfLink (VfUploadKt): recompose it with the same arguments.
package unnamed;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.ui.components.VfUploadKt;

public final class fl0 implements Function2 {
    private final String label;
    private final kotlin.jvm.functions.Function0 onClick;
    private final z13 modifier;
    private final Integer icon;
    private final boolean enabled;
    private final int changed;
    private final int defaultMask;

    public fl0(String label, kotlin.jvm.functions.Function0 onClick, z13 modifier, Integer icon, boolean enabled, int changed, int defaultMask) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.icon = icon;
        this.enabled = enabled;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return VfUploadKt.recomposeVfLink(label, onClick, modifier, icon, enabled, changed, defaultMask, (jo0) composer,
                (Integer) force);
    }
}
