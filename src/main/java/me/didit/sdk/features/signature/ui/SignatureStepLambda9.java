/*
 * Draws the ic_signature_document drawable, loaded with gs5.b, through j82.b. It passes w13.a
 * sized by androidx.compose.foundation.layout.d.o with 36.0f, plus ThemeManager's getButton1
 * value. SignatureStepLambda10 shows this content by reading the step view's lambda7 wrapper.
 */
package me.didit.sdk.features.signature.ui;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.R;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.c15;
import unnamed.gs5;
import unnamed.j82;
import unnamed.jo0;
import unnamed.qo0;
import unnamed.w13;

final class SignatureStepLambda9 implements Function2 {
    public static final SignatureStepLambda9 INSTANCE = new SignatureStepLambda9();

    SignatureStepLambda9() {
    }

    public final void invoke(jo0 Composer, int changed) {
        // No drawing happens, and U() is called instead, only when the low two bits of changed
        // equal 2 and D() is true.
        if ((changed & 3) == 2) {
            qo0 composer = (qo0) Composer;
            if (composer.D()) {
                composer.U();
                return;
            }
        }

        j82.b(gs5.b(R.drawable.ic_signature_document, Composer, 0), null,
                androidx.compose.foundation.layout.d.o(w13.a, 36.0f),
                ThemeManager.INSTANCE.getButton1_0d7_KjU(), Composer, 432);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Unboxes the arguments and delegates to the typed invoke, returning c15.a. A wrong
        // argument type throws ClassCastException.
        invoke((jo0) o, ((Number) o1).intValue());
        return c15.a;
    }
}
