/*
 * Supplies a stateless, scope-less body that draws the pdf_password_placeholder string, held as
 * one shared INSTANCE.
 */
package me.didit.sdk.features.poa.ui;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.R;

import unnamed.c15;
import unnamed.ff6;
import unnamed.jo0;
import unnamed.qo0;
import unnamed.qu4;

final class ComposableSingletons$PoaStepViewKt$6 implements Function2 {
    public static final ComposableSingletons$PoaStepViewKt$6 INSTANCE;

    static {
        ComposableSingletons$PoaStepViewKt$6 instance = new ComposableSingletons$PoaStepViewKt$6();
        INSTANCE = instance;
    }

    public ComposableSingletons$PoaStepViewKt$6() {
    }

    /**
     * Only bits 0 and 1 of i matter: i=2 gives i & 3 = 2 and lets the composer skip, while i=0 or
     * i=3 always draws.
     */
    public final void invoke(jo0 composer, int i) {
        // Draws the text unless the composer may skip this unchanged group
        if ((i & 3) != 2 || !((qo0) composer).D()) {
            qu4.b(ff6.c(composer, R.string.pdf_password_placeholder), null, 0, 0, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0, 131070);
            return;
        }
        ((qo0) composer).U();
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes the Number flags; a non-Number second argument throws ClassCastException, and
        // c15.a is always returned.
        invoke((jo0) composer, ((Number) changed).intValue());
        return c15.a;
    }
}
