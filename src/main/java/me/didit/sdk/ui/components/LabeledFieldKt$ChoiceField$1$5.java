/*
 * Builds the content of ChoiceField's cc.a call. For every (value, label) option it wraps the
 * label in LabeledFieldKt$ChoiceField$1$5$1$1 through hf2.c and passes it to cc.b together with a
 * b instance capturing onValueChange, the value and the shared open flag. Selecting is handled by
 * invoke$lambda$2$lambda$1$lambda$0.
 */
package me.didit.sdk.ui.components;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import unnamed.c15;
import unnamed.cc;
import unnamed.hf2;
import unnamed.io0;
import unnamed.jn0;
import unnamed.jo0;
import unnamed.l43;
import unnamed.mk0;
import unnamed.qo0;
import unnamed.se3;

final class LabeledFieldKt$ChoiceField$1$5 implements Function3 {
    final List<se3> $options;
    final Function1 $onValueChange;
    final l43 $open$delegate;

    public LabeledFieldKt$ChoiceField$1$5(List<se3> $options, Function1 $onValueChange, l43 $open$delegate) {
        this.$options = $options;
        this.$onValueChange = $onValueChange;
        this.$open$delegate = $open$delegate;
    }

    public static c15 a(Function1 onValueChange, l43 open$delegate, String value) {
        return invoke$lambda$2$lambda$1$lambda$0(onValueChange, value, open$delegate);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        invoke((mk0) p0, (jo0) p1, ((Number) p2).intValue());
        return c15.a;
    }

    public final void invoke(mk0 scope, jo0 $composer, int $changed) {
        if (($changed & 0x11) == 16) {
            qo0 $composer2 = (qo0) $composer;
            if ($composer2.D()) {
                $composer2.U();
                return;
            }
        }
        Function1 onValueChange = this.$onValueChange;
        l43 open$delegate = this.$open$delegate;
        // Options are drawn in list order; a is cast to String as the value and b as the label,
        // and a null b reaches the label lambda as null, with no fallback to the value.
        for (se3 option : this.$options) {
            String value = (String) option.a;
            String label = (String) option.b;
            jn0 renderLabel = hf2.c(-376907822, new LabeledFieldKt$ChoiceField$1$5$1$1(label), $composer);
            qo0 $composer2 = (qo0) $composer;
            $composer2.a0(-608636428);
            // Computed with | so both f calls run; the action is rebuilt when either is true or
            // when O() returns io0.a.
            boolean invalid = $composer2.f(onValueChange) | $composer2.f(value);
            Object it = $composer2.O();
            if (invalid || it == io0.a) {
                it = new b(onValueChange, value, open$delegate, (byte) 1);
                $composer2.k0(it);
            }
            Function0 onSelect = (Function0) it;
            $composer2.p(false);
            cc.b(renderLabel, onSelect, null, false, null, null, $composer2, 6);
        }
    }

    /**
     * Clears the flag first, then reports the chosen value, so the flag is already false even if
     * onValueChange throws.
     */
    private static final c15 invoke$lambda$2$lambda$1$lambda$0(Function1 onValueChange, String value, l43 open$delegate) {
        LabeledFieldKt.ChoiceField$lambda$43(open$delegate, false);
        onValueChange.invoke(value);
        return c15.a;
    }
}
