/*
 * Supplies a stateless body that draws the common_ok string, held as one shared INSTANCE so every
 * use reuses the same object.
 */
package me.didit.sdk.features.poa.ui;

import kotlin.jvm.functions.Function3;
import me.didit.sdk.R;

import unnamed.c15;
import unnamed.ff6;
import unnamed.jo0;
import unnamed.qo0;
import unnamed.qu4;
import unnamed.r04;

final class ComposableSingletons$PoaStepViewKt$1 implements Function3 {
    public static final ComposableSingletons$PoaStepViewKt$1 INSTANCE;

    static {
        ComposableSingletons$PoaStepViewKt$1 instance = new ComposableSingletons$PoaStepViewKt$1();
        INSTANCE = instance;
    }

    public ComposableSingletons$PoaStepViewKt$1() {
    }

    /**
     * With i=16, i & 17 is 16 and the composer may skip; with i=0 or i=17 the text is always
     * drawn.
     */
    public final void invoke(r04 scope, jo0 composer, int i) {
        // Throws NullPointerException at once when scope is null.
        scope.getClass();
        // Draws the text unless the composer may skip this unchanged group
        if ((i & 17) != 16 || !((qo0) composer).D()) {
            qu4.b(ff6.c(composer, R.string.common_ok), null, 0, 0, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0, 131070);
            return;
        }
        ((qo0) composer).U();
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Unboxes the Number flags; a non-Number third argument throws ClassCastException, and
        // c15.a is always returned.
        invoke((r04) scope, (jo0) composer, ((Number) changed).intValue());
        return c15.a;
    }
}
