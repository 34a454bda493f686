/*
 * Trailing content of a requirement row: passes the selected flag and a colour pair built from the
 * accent and subtle-text theme colours to h96.a.
 */
package me.didit.sdk.features.poa.ui;

import kotlin.jvm.functions.Function3;
import me.didit.sdk.ui.theme.FlowColors;

import unnamed.c15;
import unnamed.f96;
import unnamed.h96;
import unnamed.jo0;
import unnamed.qo0;
import unnamed.r04;

final class SelectionRowContent implements Function3 {
    final boolean $selected;

    public SelectionRowContent(boolean selected) {
        this.$selected = selected;
    }

    public final void invoke(r04 rowScope, jo0 composer, int changed) {
        rowScope.getClass();
        // When bit 0 is clear and the composer slot holds 16, U() replaces drawing while D() is
        // true; rowScope is only null-checked.
        if ((changed & 17) == 16) {
            qo0 skipImpl = (qo0) composer;
            if (skipImpl.D()) {
                skipImpl.U();
                return;
            }
        }
        boolean selected = this.$selected;
        FlowColors.Companion companion = FlowColors.Companion;
        h96.a(selected, null, false, f96.a(companion.getCurrent().getAccent_0d7_KjU(),
                companion.getCurrent().getTextSubtle_0d7_KjU(), composer), composer, 48);
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        invoke((r04) first, (jo0) second, ((Number) third).intValue());
        return c15.a;
    }
}
