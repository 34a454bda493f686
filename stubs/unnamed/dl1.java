// Stands for the SDK's restart lambda of VfAlertBody (VfUploadKt): recompose it with the same arguments.
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import me.didit.sdk.ui.components.FlowMarkTone;
import me.didit.sdk.ui.components.VfUploadKt;

public final class dl1 implements Function2 {
    private final mk0 scope;
    private final int icon;
    private final FlowMarkTone tone;
    private final String title;
    private final String subtitle;
    private final Integer triesLeft;
    private final boolean largeMark;
    private final Function3 content;
    private final int changed;
    private final int defaultMask;

    public dl1(mk0 scope, int icon, FlowMarkTone tone, String title, String subtitle, Integer triesLeft, boolean largeMark,
            Function3 content, int changed, int defaultMask) {
        this.scope = scope;
        this.icon = icon;
        this.tone = tone;
        this.title = title;
        this.subtitle = subtitle;
        this.triesLeft = triesLeft;
        this.largeMark = largeMark;
        this.content = content;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return VfUploadKt.recomposeVfAlertBody(scope, icon, tone, title, subtitle, triesLeft, largeMark, content, changed,
                defaultMask, (jo0) composer, (Integer) force);
    }
}
