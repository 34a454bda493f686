/*
 * Implements a two-argument Kotlin function that draws nothing. It only tests its int flags, may
 * call D and U on the composer, and then returns c15.a.
 */
package me.didit.sdk.features.idmethods.ui;

import kotlin.jvm.functions.Function2;
import unnamed.c15;
import unnamed.jo0;
import unnamed.qo0;

final class IdMethodComponentPreview implements Function2 {
    public static final IdMethodComponentPreview INSTANCE = new IdMethodComponentPreview();

    public IdMethodComponentPreview() {
    }

    // Empty content: only lets the composer skip when nothing changed.
    public final void invoke(jo0 composer, int i) {
        // Only the low two bits count here. With i = 2, 2 & 3 = 2 and the composer check runs;
        // with i = 0 or i = 3 it is skipped and the method just returns.
        if ((i & 3) == 2) {
            qo0 composerImpl = (qo0) composer;
            if (composerImpl.D()) {
                composerImpl.U();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((jo0) obj, ((Number) obj2).intValue());
        return c15.a;
    }
}
