/*
 * Draws VfBlocksKt.VfMark with the ic_vf_clock drawable in the NEUTRAL FlowMarkTone, with 0.0f for
 * both float arguments. It is the only step lambda using the clock drawable.
 */
package me.didit.sdk.features.signature.ui;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.R;
import me.didit.sdk.ui.components.FlowMarkTone;
import me.didit.sdk.ui.components.VfBlocksKt;

import unnamed.c15;
import unnamed.jo0;
import unnamed.qo0;

final class SignatureStepLambda6 implements Function2 {
    public static final SignatureStepLambda6 INSTANCE = new SignatureStepLambda6();

    SignatureStepLambda6() {
    }

    public final void invoke(jo0 Composer, int changed) {
        // Drawing is skipped, with U() called instead, only when changed & 3 equals 2 and the
        // composer's D() returns true.
        if ((changed & 3) == 2) {
            qo0 composer = (qo0) Composer;
            if (composer.D()) {
                composer.U();
                return;
            }
        }

        VfBlocksKt.VfMark_UuyPYSY(R.drawable.ic_vf_clock, FlowMarkTone.NEUTRAL, 0.0f, 0.0f, Composer, 48, 12);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Casts its arguments to jo0 and Number before delegating, so wrong types throw
        // ClassCastException. It returns c15.a.
        invoke((jo0) o, ((Number) o1).intValue());
        return c15.a;
    }
}
