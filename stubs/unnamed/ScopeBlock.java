// Stands for the restart lambda of KybStepViewKt.KybStepView (an R8-merged lambda class; kind 5 is the
// one its caller makes): on recomposition it runs the step view again with the captured arguments.
package unnamed;

import me.didit.sdk.features.kyb.KybCoordinator;
import me.didit.sdk.features.kyb.ui.KybStepViewKt;

public final class ScopeBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final Object first;
    private final int firstInt;
    private final int secondInt;
    private final Object second;
    private final int changed;
    private final int defaults;
    private final byte kind;

    public ScopeBlock(Object first, int firstInt, int secondInt, Object second, int changed, int defaults, byte kind) {
        this.first = first;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        switch (kind) {
            case 5:
                return KybStepViewKt.KybStepView$default((KybCoordinator) first, firstInt, secondInt, (ActionCallback) second,
                        changed, defaults, (Composer) composer, ((Number) force).intValue());
            default:
                throw new IllegalArgumentException("No scope block " + kind);
        }
    }
}
