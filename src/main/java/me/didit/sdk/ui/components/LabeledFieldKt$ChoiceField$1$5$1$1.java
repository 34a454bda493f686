/*
 * Content for one ChoiceField option: it keeps the option's label and, when invoked, passes it to
 * qu4.b. The exception is when ($changed & 3) equals 2 and D() returns true, in which case U()
 * runs instead.
 */
package me.didit.sdk.ui.components;

import kotlin.jvm.functions.Function2;
import unnamed.c15;
import unnamed.jo0;
import unnamed.qo0;
import unnamed.qu4;

final class LabeledFieldKt$ChoiceField$1$5$1$1 implements Function2 {
    final String $words;

    public LabeledFieldKt$ChoiceField$1$5$1$1(String $words) {
        this.$words = $words;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        invoke((jo0) p0, ((Number) p1).intValue());
        return c15.a;
    }

    public final void invoke(jo0 $composer, int $changed) {
        if (($changed & 3) == 2) {
            qo0 $composer2 = (qo0) $composer;
            if ($composer2.D()) {
                $composer2.U();
                return;
            }
        }
        qu4.b(this.$words, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
    }
}
