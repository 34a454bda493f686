// Stands for the SDK's compiled restart lambda of SecondaryButton (R8 lambda group, kinds 0 and 1): recompose
// the button with the same arguments.
package unnamed;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.ui.components.SecondaryButtonKt;

public final class r84 implements Function2 {
    private final String text;
    private final kotlin.jvm.functions.Function0 onClick;
    private final z13 modifier;
    private final boolean enabled;
    private final boolean loading;
    private final kotlin.jvm.functions.Function2 leadingIcon;
    private final lv4 textStyle;
    private final int changed;
    private final int defaults;
    private final byte kind;

    public r84(String text, kotlin.jvm.functions.Function0 onClick, z13 modifier, boolean enabled, boolean loading, kotlin.jvm.functions.Function2 leadingIcon, lv4 textStyle,
            int changed, int defaults, byte kind) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.loading = loading;
        this.leadingIcon = leadingIcon;
        this.textStyle = textStyle;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        if (kind == 0) {
            return SecondaryButtonKt.restartSecondaryButton(text, onClick, modifier, enabled, loading, leadingIcon, textStyle,
                    changed, defaults, (jo0) composer, (Integer) force);
        }
        return SecondaryButtonKt.restartSecondaryButtonCustom(text, onClick, modifier, enabled, loading, leadingIcon, textStyle,
                changed, defaults, (jo0) composer, (Integer) force);
    }
}
