/*
 * Draws one subtype row in the accepted-documents list: the subtype label with a check icon, plus
 * a window subtitle only when the subtype's own age limit differs from its parent type's window.
 * PoaScreensKt creates one of these for each sorted row of a type.
 */
package me.didit.sdk.features.poa.ui;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.R;
import me.didit.sdk.ui.components.VfBlocksKt;

import unnamed.c15;
import unnamed.jo0;
import unnamed.qo0;

final class AcceptedRowContent implements Function2 {
    final String $label;
    final Integer $months;
    final Integer $override;

    public AcceptedRowContent(String label, Integer override, Integer months) {
        this.$label = label;
        this.$override = override;
        this.$months = months;
    }

    public final void invoke(jo0 composer, int changed) {
        if ((changed & 3) == 2) {
            qo0 skipImpl = (qo0) composer;
            if (skipImpl.D()) {
                skipImpl.U();
                return;
            }
        }
        String label = $label;
        Integer override = $override;
        Integer num = null;
        // Worked cases: with a type window of 3, an override of 6 gives windowText(6) and an
        // override of 3 gives no subtitle. An override with a null type window is always shown,
        // and a null override never is.
        if ($override != null) {
            Integer months = $months;
            int intValue = $override.intValue();
            // Only show a window that differs from the type's own window.
            if (months == null || intValue != months.intValue()) {
                num = override;
            }
        } else {
            num = null;
        }
        unnamed.Composer composerImpl = (unnamed.Composer) composer;
        composerImpl.a0(-758038837);
        String windowText = num != null ? PoaScreensKt.windowText(Integer.valueOf(num.intValue()), composerImpl, 0)
                : null;
        composerImpl.p(false);
        VfBlocksKt.VfRow_owtK_Bk(label, windowText, null, R.drawable.ic_flow_check, null, null, false, false, 0L, 0L,
                null, null, composerImpl, 0, 0, 4084);
    }

    @Override
    public Object invoke(Object first, Object second) {
        invoke((jo0) first, ((Number) second).intValue());
        return c15.a;
    }
}
