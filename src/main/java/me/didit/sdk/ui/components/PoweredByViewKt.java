/*
 * Lays out one row holding a caption and a logo. When its defaults bit is set, each of the caption
 * text, style and colour falls back to a resource string, FlowType's caption style or the subtle
 * text colour from FlowColors. The logo is AppLogoSmall when FlowFlagsKt.isWhiteLabel() is true,
 * and otherwise the logo composable from StartKYCScreenKt at 20.0F. PoweredByView_ww6aTOc folds
 * every argument into a dirty bit mask and skips its body when that mask and composerImpl.D()
 * allow. It then registers a restart lambda that comes back in through poweredByViewRecompose and
 * the private helper with the same arguments.
 */
package me.didit.sdk.ui.components;

import kotlin.jvm.functions.Function0;
import me.didit.sdk.R;
import me.didit.sdk.ui.flow.FlowFlagsKt;
import me.didit.sdk.ui.screens.StartKYCScreenKt;
import me.didit.sdk.ui.theme.FlowColors;
import me.didit.sdk.ui.theme.FlowType;

import unnamed.a0;
import unnamed.bg2;
import unnamed.bm4;
import unnamed.c15;
import unnamed.df6;
import unnamed.do0;
import unnamed.e62;
import unnamed.eo0;
import unnamed.ff6;
import unnamed.ii6;
import unnamed.jo0;
import unnamed.lv4;
import unnamed.p04;
import unnamed.ph3;
import unnamed.pl;
import unnamed.q04;
import unnamed.qo0;
import unnamed.qu4;
import unnamed.st0;
import unnamed.su3;
import unnamed.ue;
import unnamed.w13;
import unnamed.w96;
import unnamed.z13;
import unnamed.zw;

/**
 * "Powered by" footer followed by the brand logo, or by the app logo in white-label mode.
 */
public final class PoweredByViewKt {
    /**
     * changed holds one flag slot per parameter (modifier 0x6, text 0x30, style 0x180, textColor
     * 0xc00) plus bit 0. defaults sets bit 1, 2, 4 or 8 for each of the four parameters the caller
     * left out.
     */
    public static final void PoweredByView_ww6aTOc(z13 modifier, String text, lv4 style, long textColor,
            jo0 composer, int changed, int defaults) {
        int dirty = changed;
        qo0 composerImpl = (qo0) composer;
        composerImpl.c0(-1448569571);
        int modifierDefault = defaults & 1;
        z13 modifierValue;
        // A defaulted modifier fills its slot with 6 and skips the composerImpl.f comparison. The
        // actual default, w13.a, is assigned later and only in the non-skipping branch.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifierValue = modifier;
        } else if ((changed & 6) == 0) {
            modifierValue = modifier;
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            modifierValue = modifier;
        }
        String textValue;
        if ((changed & 0x30) == 0) {
            int textFlag;
            // A defaulted text records 16, the lower of its two flags, without any comparison.
            if ((defaults & 2) == 0) {
                textValue = text;
                if (composerImpl.f(text)) {
                    textFlag = 32;
                } else {
                    textFlag = 16;
                }
            } else {
                textValue = text;
                textFlag = 16;
            }
            dirty |= textFlag;
        } else {
            textValue = text;
        }
        lv4 styleValue;
        if ((changed & 0x180) == 0) {
            int styleFlag;
            if ((defaults & 4) == 0) {
                styleValue = style;
                if (composerImpl.f(style)) {
                    styleFlag = 256;
                } else {
                    styleFlag = 128;
                }
            } else {
                styleValue = style;
                styleFlag = 128;
            }
            dirty |= styleFlag;
        } else {
            styleValue = style;
        }
        if ((changed & 0xc00) == 0) {
            int colorFlag;
            // The colour is a primitive long, so it goes through composerImpl.e instead of f. A
            // defaulted colour records 1024.
            if ((defaults & 8) == 0 && composerImpl.e(textColor)) {
                colorFlag = 2048;
            } else {
                colorFlag = 1024;
            }
            dirty |= colorFlag;
        }
        // 0x493 is 1171, which keeps bit 0 and the low bit of each slot. The result equals 1170 (2
        // + 16 + 128 + 1024) only when bit 0 is clear and every slot holds its lower flag, e.g.
        // text 16 rather than 32. Only then, and if composerImpl.D() is true, is the whole body
        // skipped.
        if ((dirty & 0x493) == 1170 && composerImpl.D()) {
            composerImpl.U();
        } else {
            composerImpl.W();
            // With bit 0 of changed set and composerImpl.A() false, the passed values are kept as
            // they are. The slots of defaulted parameters are still cleared in dirty, so they add
            // nothing to the flags handed on to qu4.b.
            if ((changed & 1) != 0 && !composerImpl.A()) {
                composerImpl.U();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
            } else {
                // Otherwise each missing argument is resolved here. For example, defaults = 2
                // reads R.string.common_powered_by through ff6.c and clears the text slot with
                // ~0x70.
                if (modifierDefault != 0) {
                    modifierValue = w13.a;
                }
                if ((defaults & 2) != 0) {
                    textValue = ff6.c(composerImpl, R.string.common_powered_by);
                    dirty &= ~0x70;
                }
                if ((defaults & 4) != 0) {
                    styleValue = FlowType.INSTANCE.getCaption();
                    dirty &= ~0x380;
                }
                if ((defaults & 8) != 0) {
                    textColor = FlowColors.Companion.getCurrent().getTextSubtle_0d7_KjU();
                    dirty &= ~0x1c00;
                }
            }
            composerImpl.q();
            z13 rowModifier = androidx.compose.foundation.layout.d.i(
                    androidx.compose.foundation.layout.d.e(modifierValue, 1.0F), 24.0F, 0.0F, 2);
            zw horizontalAlignment = e62.q;
            q04 measurePolicy = p04.a(new pl(6.0F, true, new a0(horizontalAlignment, (byte) 3)), e62.m,
                    composerImpl, 54);
            int compositeKeyHash = df6.c(composerImpl);
            ph3 localMap = composerImpl.l();
            z13 materializedModifier = bm4.d(composerImpl, rowModifier);
            eo0.c0.getClass();
            Function0 nodeFactory = do0.b;
            composerImpl.e0();
            // When composerImpl.S is true a node is created from nodeFactory; otherwise n0() runs.
            // In both cases the measure policy, the local map and the modifier are applied
            // afterwards through ii6.b.
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.n0();
            }
            ii6.b(composerImpl, do0.f, measurePolicy);
            ii6.b(composerImpl, do0.e, localMap);
            ue setCompositeKeyHash = do0.g;
            // The composite key hash is written only when a node was just created or when
            // composerImpl.O() differs from it, so an unchanged hash is not set again.
            if (composerImpl.S || !bg2.a(composerImpl.O(), compositeKeyHash)) {
                st0.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            ii6.b(composerImpl, do0.d, materializedModifier);
            // Flags are remapped to qu4.b's argument positions. dirty >> 3 & 0x38e moves the text
            // slot 0x70 to 0xe and the colour slot 0x1c00 to 0x380. dirty << 12 & 0x380000 moves
            // the style slot 0x380 to 0x380000.
            qu4.b(textValue, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, styleValue, composerImpl,
                    dirty >> 3 & 0x38e, dirty << 12 & 0x380000, 65530);
            // The white-label flag is read on every composition. Each branch passes its own
            // integer to a0, and the p(false) and p(true) calls below run after either branch.
            if (FlowFlagsKt.isWhiteLabel()) {
                composerImpl.a0(1869987585);
                AppLogoKt.AppLogoSmall(null, (unnamed.Composer) composerImpl, 0, 1);
            } else {
                composerImpl.a0(1869988236);
                StartKYCScreenKt.DiditLogo_8Feqmps(20.0F, composerImpl, 6);
            }
            composerImpl.p(false);
            composerImpl.p(true);
        }
        // composerImpl.t() may return null, and then no restart lambda is set. The captured copies
        // hold the values after defaults were resolved.
        su3 scope = composerImpl.t();
        if (scope != null) {
            z13 finalModifier = modifierValue;
            String finalText = textValue;
            lv4 finalStyle = styleValue;
            long finalTextColor = textColor;
            // Restarts the composable with the same arguments on recomposition.
            scope.d = (restartComposer, force) -> poweredByViewRecompose(finalModifier, finalText, finalStyle,
                    finalTextColor, changed, defaults, (jo0) restartComposer, (Integer) force);
        }
    }

    /**
     * Re-enters PoweredByView_ww6aTOc with changed | 1 passed through w96.c and the original
     * defaults mask.
     */
    private static final c15 PoweredByView_ww6aTOc$lambda$1(z13 modifier, String text, lv4 style, long textColor,
            int changed, int defaults, jo0 composer, int force) {
        PoweredByView_ww6aTOc(modifier, text, style, textColor, composer, w96.c(changed | 1), defaults);
        return c15.a;
    }

    /**
     * Public entry used by the restart lambda. It forwards every argument to the private helper
     * above.
     */
    public static c15 poweredByViewRecompose(z13 modifier, String text, lv4 style, long textColor, int changed,
            int defaults, jo0 composer, int force) {
        return PoweredByView_ww6aTOc$lambda$1(modifier, text, style, textColor, changed, defaults, composer, force);
    }
}
