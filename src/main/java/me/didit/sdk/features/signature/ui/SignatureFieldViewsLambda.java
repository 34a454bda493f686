/*
 * Draws the localized signed label with a text size that scales with the width its scope argument
 * reports. invoke records in changed whether the scope differs and may return early without
 * drawing. Otherwise it derives a font size, builds a style through BankComponentsKt.boardText and
 * hands label and style to qu4.b. The three-argument overload unboxes its arguments for callers
 * that use the generic Function3 form.
 */
package me.didit.sdk.features.signature.ui;

import kotlin.jvm.functions.Function3;
import me.didit.sdk.R;
import me.didit.sdk.features.bank.ui.BankComponentsKt;

import unnamed.c15;
import unnamed.f61;
import unnamed.ff6;
import unnamed.fp0;
import unnamed.hg6;
import unnamed.jo0;
import unnamed.lv4;
import unnamed.lz;
import unnamed.od1;
import unnamed.pv4;
import unnamed.qo0;
import unnamed.qu4;
import unnamed.sw1;
import unnamed.xe6;

final class SignatureFieldViewsLambda implements Function3 {
    public static final SignatureFieldViewsLambda INSTANCE = new SignatureFieldViewsLambda();

    SignatureFieldViewsLambda() {
    }

    public final void invoke(lz ClipToBounds, jo0 Composer, int changed) {
        // Throws NullPointerException right away if the scope is null, before any composer call.
        ClipToBounds.getClass();
        if ((changed & 6) == 0) {
            // Only when bits 2 and 4 of changed are both clear does it ask the composer about the
            // scope with f. It then sets 4 if f returns true and 2 otherwise.
            changed |= ((qo0) Composer).f(ClipToBounds) ? 4 : 2;
        }
        // Skip recomposition when nothing changed and the composer allows it
        if ((changed & 19) == 18) {
            qo0 composer = (qo0) Composer;
            if (composer.D()) {
                composer.U();
                return;
            }
        }

        od1 composeSymbol = fp0.h;
        qo0 composer = (qo0) Composer;
        // Label size follows 40% of the available width
        long fontSize = ((f61) composer.j(composeSymbol)).s(((androidx.compose.foundation.layout.c)
                ClipToBounds).c() * 0.4f);
        String label = ff6.c(composer, R.string.signature_signed_label);
        hg6.a(fontSize);
        // The line height is 1.2 times pv4.c(fontSize), joined with only bits 32 to 39 of
        // fontSize. If pv4.c gives 20, then 24.0f is passed.
        lv4 textStyle = BankComponentsKt.boardText_mDbLjjM(fontSize, hg6.e(pv4.c(fontSize) * 1.2f,
                0xFF00000000L & fontSize), hg6.c(0), sw1.f);
        qu4.b(label, null, xe6.b(-14996918), 0L, null, 0L, null, null, 0L, 0, false,
                1, 0, textStyle, composer, 384, 3072, 57338);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((lz) o, (jo0) o1, ((Number) o2).intValue());
        return c15.a;
    }
}
