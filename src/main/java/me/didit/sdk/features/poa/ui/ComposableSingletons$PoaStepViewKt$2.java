package me.didit.sdk.features.poa.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import me.didit.sdk.R;

import unnamed.c15;
import unnamed.ff6;
import unnamed.jo0;
import unnamed.qo0;
import unnamed.qu4;

/**
 * Takes no scope, unlike the Function3 bodies, and draws the error title.
 */
final class ComposableSingletons$PoaStepViewKt$2 implements Function2 {
    public static final ComposableSingletons$PoaStepViewKt$2 INSTANCE;

    static {
        ComposableSingletons$PoaStepViewKt$2 instance = new ComposableSingletons$PoaStepViewKt$2();
        INSTANCE = instance;
    }

    public ComposableSingletons$PoaStepViewKt$2() {
    }

    public final void invoke(jo0 composer, int i) {
        // Draws the text unless the composer may skip this unchanged group
        if ((i & 3) != 2 || !((qo0) composer).D()) {
            qu4.b(ff6.c(composer, R.string.error_title), null, 0, 0, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0, 131070);
            return;
        }
        ((qo0) composer).U();
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((jo0) composer, ((Number) changed).intValue());
        return c15.a;
    }
}
