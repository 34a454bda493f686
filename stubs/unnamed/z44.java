// Stands for ScreenContainer's restart lambda (kind 1 of an R8 lambda group of the SDK's own lambdas).
package unnamed;

import kotlin.jvm.functions.Function3;
import me.didit.sdk.ui.components.ScreenContainerKt;

public final class z44 implements kotlin.jvm.functions.Function2 {
    private final z13 modifier;
    private final Function3 content;
    private final int changed;
    private final int defaults;

    public z44(z13 modifier, Function3 content, int changed, int defaults, byte kind) {
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return ScreenContainerKt.restartScreenContainer(modifier, content, changed, defaults, (jo0) composer, ((Number) force).intValue());
    }
}
