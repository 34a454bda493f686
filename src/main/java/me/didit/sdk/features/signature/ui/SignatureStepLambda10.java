/*
 * Draws BankComponentsKt.BrandHaloMark with true and, as content, the step view's lambda7 wrapper,
 * which holds SignatureStepLambda9's document icon.
 */
package me.didit.sdk.features.signature.ui;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.features.bank.ui.BankComponentsKt;

import unnamed.c15;
import unnamed.jo0;
import unnamed.qo0;

final class SignatureStepLambda10 implements Function2 {
    public static final SignatureStepLambda10 INSTANCE = new SignatureStepLambda10();

    SignatureStepLambda10() {
    }

    public final void invoke(jo0 Composer, int changed) {
        // Returns early, calling U(), only when the low two bits of changed equal 2 and D() is
        // true. Otherwise it draws.
        if ((changed & 3) == 2) {
            qo0 composer = (qo0) Composer;
            if (composer.D()) {
                composer.U();
                return;
            }
        }

        BankComponentsKt.BrandHaloMark(true,
                ComposableSingletons$SignatureStepViewKt.INSTANCE.getLambda_7$sdk_core_release(), Composer, 54);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // The int argument must be a Number, or the cast throws ClassCastException. The result is
        // always c15.a.
        invoke((jo0) o, ((Number) o1).intValue());
        return c15.a;
    }
}
