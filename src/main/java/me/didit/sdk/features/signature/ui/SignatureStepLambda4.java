/*
 * Draws the ic_signature_document drawable through BankComponentsKt.BankRowIcon. This matches
 * SignatureStepLambda1, 8 and 11 exactly.
 */
package me.didit.sdk.features.signature.ui;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.R;
import me.didit.sdk.features.bank.ui.BankComponentsKt;

import unnamed.c15;
import unnamed.jo0;
import unnamed.qo0;

final class SignatureStepLambda4 implements Function2 {
    public static final SignatureStepLambda4 INSTANCE = new SignatureStepLambda4();

    SignatureStepLambda4() {
    }

    public final void invoke(jo0 Composer, int changed) {
        // When changed & 3 equals 2 and the composer's D() is true, it calls U() and returns
        // without drawing.
        if ((changed & 3) == 2) {
            qo0 composer = (qo0) Composer;
            if (composer.D()) {
                composer.U();
                return;
            }
        }

        BankComponentsKt.BankRowIcon(R.drawable.ic_signature_document, Composer, 0);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Casts both arguments and delegates to the typed invoke, then returns c15.a. A wrong type
        // throws ClassCastException.
        invoke((jo0) o, ((Number) o1).intValue());
        return c15.a;
    }
}
