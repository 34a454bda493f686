/*
 * Draws a footer separator in ThemeManager's color that extends past its parent's width by a bleed
 * on each side. ButtonSeparator_kHDZbjc turns the bleed into an int pixel count and remembers a
 * measure function keyed on that count. separatorLayout, reached through layoutSeparator, measures
 * the line with extra width, and placeSeparatorBody offsets it left by the same count.
 */
package me.didit.sdk.ui.components;

import kotlin.jvm.functions.Function3;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.bx2;
import unnamed.c15;
import unnamed.f61;
import unnamed.fp0;
import unnamed.fz;
import unnamed.gj3;
import unnamed.hj3;
import unnamed.io0;
import unnamed.jo0;
import unnamed.jq0;
import unnamed.jx2;
import unnamed.kx2;
import unnamed.lg1;
import unnamed.nn5;
import unnamed.nu;
import unnamed.qo0;
import unnamed.su3;
import unnamed.w13;
import unnamed.w96;

public final class ButtonSeparatorKt {

    public static final void ButtonSeparator_kHDZbjc(
            float bleed,
            jo0 composer, int changed, int defaults) {
        qo0 impl = (qo0) composer;
        impl.c0(1959160442);
        // Bit 1 of defaults means bleed was omitted. dirty then gets bits 6 so bleed is never
        // compared, and the body substitutes DiditDimensions' spacingLG value.
        int useDefault = defaults & 1;
        int dirty;
        if (useDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (impl.c(bleed) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && impl.D()) {
            impl.U();
        } else {
            if (useDefault != 0) {
                bleed = DiditDimensions.INSTANCE.getSpacingLG_D9Ej5fM();
            }
            // bleedPx keys the remembered measure function, which is rebuilt only when impl.d
            // reports a new bleedPx or nothing is stored yet.
            int bleedPx = ((f61) impl.j(fp0.h)).p0(bleed);
            impl.a0(-1055129094);
            boolean bleedChanged = impl.d(bleedPx);
            Object rememberedValue = impl.O();
            if (bleedChanged || rememberedValue == io0.a) {
                rememberedValue = (Function3) (layout, measurable, constraints) -> layoutSeparator(
                        bleedPx,
                        (kx2) layout,
                        (bx2) measurable,
                        (jq0) constraints);
                impl.k0(rememberedValue);
            }
            Function3 measure = (Function3) rememberedValue;
            impl.p(false);
            fz.a(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.g(androidx.compose.foundation.layout.d.e(androidx.compose.ui.layout.a.b(w13.a, measure), 1.0F), 1.0F), ThemeManager.INSTANCE.getFooterSeparator_0d7_KjU(), nn5.a), impl, 0);
        }
        su3 scope = impl.t();
        if (scope != null) {
            // Captures bleed after any default substitution. Because defaults is passed along too,
            // a re-call with bit 1 set substitutes the default again.
            float finalBleed = bleed;
            scope.d = (nested, flags) -> restartButtonSeparator(finalBleed, changed, defaults, (jo0) nested, (Integer) flags);
        }
    }

    // Measures the line wider by twice the bleed and shifts it left so it extends past both edges.
    private static final jx2 separatorLayout(
            final int bleedPx,
            kx2 layout,
            bx2 measurable,
            jq0 constraints) {
        long value = constraints.a;
        // The width argument is bleedPx * 2 plus jq0.h(value). For example, bleedPx 24 and jq0.h
        // 300 pass 348.
        final hj3 placeable = measurable.q(jq0.a(value, 0, bleedPx * 2 + jq0.h(value), 0, 0, 13));
        int width = placeable.a - bleedPx * 2;
        int height = placeable.b;
        nu placement = new nu(placeable, bleedPx, (byte) 2);
        // The reported width is the placeable's width less the extra 2 * bleedPx, and the height is
        // the placeable's own height.
        return layout.I(width, height, lg1.a, placement);
    }

    private static final c15 placeSeparatorBody(hj3 placeable, int bleedPx, gj3 scope) {
        // An x of -bleedPx moves the widened line left by one bleed. With bleedPx 24, it spans
        // from -24 to 24 past the original right edge.
        gj3.f(scope, placeable, -bleedPx, 0);
        return c15.a;
    }

    private static final c15 buttonSeparatorBody(
            float bleed,
            int changed,
            int defaults,
            jo0 composer,
            int ignored) {
        // changed | 1 as in the other re-call bodies; defaults is kept so the default bleed still
        // applies.
        ButtonSeparator_kHDZbjc(bleed, composer, w96.c(changed | 1), defaults);
        return c15.a;
    }

    public static c15 restartButtonSeparator(float bleed, int changed, int defaults, jo0 composer, int ignored) {
        return buttonSeparatorBody(bleed, changed, defaults, composer, ignored);
    }

    public static c15 placeSeparator(hj3 placeable, int bleedPx, gj3 scope) {
        return placeSeparatorBody(placeable, bleedPx, scope);
    }

    public static jx2 layoutSeparator(int bleedPx, kx2 layout, bx2 measurable, jq0 constraints) {
        return separatorLayout(bleedPx, layout, measurable, constraints);
    }
}
