/*
 * Draws the primary button by one of two routes. When none of the five styling arguments
 * (textStyle, contentAlpha, shape, container colour, content colour) is given,
 * PrimaryButton_CkWFChI hands text, callback, modifier, enabled and loading to
 * FlowShellKt.FlowButton and restarts through primaryButtonDefaultRecompose. Otherwise it builds
 * the button through hc6.a, taking colours, shape and alpha from the overrides or from
 * ThemeManager, with PrimaryButtonKt$PrimaryButton$2 as content, and restarts through
 * primaryButtonRecompose. Both restart routes call PrimaryButton_CkWFChI again with changed | 1
 * passed through w96.c.
 */
package me.didit.sdk.ui.components;

import kotlin.jvm.functions.Function0;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.c15;
import unnamed.h56;
import unnamed.hc6;
import unnamed.hf2;
import unnamed.ic4;
import unnamed.jo0;
import unnamed.l04;
import unnamed.lv4;
import unnamed.qo0;
import unnamed.su3;
import unnamed.uj0;
import unnamed.w13;
import unnamed.w96;
import unnamed.y00;
import unnamed.z13;

public final class PrimaryButtonKt {
    /**
     * changed holds one flag slot per parameter, from text at 0x6 up to contentColorCallback at
     * 0x30000000. defaults sets bit 1 << i for each parameter i left out. Left-out values become
     * true for enabled, false for loading and null for every styling argument.
     */
    public static final void PrimaryButton_CkWFChI(
            String text,
            Function0 onClickCallback,
            z13 modifier,
            boolean enabled,
            boolean loading,
            lv4 textStyle,
            Float contentAlpha,
            ic4 shapeCallback,
            uj0 containerColorCallback,
            uj0 contentColorCallback,
            jo0 composer,
            int changed,
            int defaults) {
        // Both required arguments are null-checked by getClass(), which throws
        // NullPointerException before any composer work.
        text.getClass();
        onClickCallback.getClass();
        qo0 composerImpl = (qo0) composer;
        composerImpl.c0(1324176081);
        int dirty;
        // Each of the following blocks records one parameter. A defaulted slot is filled with both
        // of its bits (6, 0x30, 0x180 and so on). Otherwise the slot gets the lower or higher flag
        // from a composer comparison, unless the caller already set it.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerImpl.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(onClickCallback) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        z13 modifierValue;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifierValue = modifier;
        } else if ((changed & 0x180) == 0) {
            modifierValue = modifier;
            dirty |= composerImpl.f(modifier) ? 256 : 128;
        } else {
            modifierValue = modifier;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.g(enabled) ? 2048 : 1024;
        }
        int loadingDefault = defaults & 0x10;
        if (loadingDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.g(loading) ? 16384 : 8192;
        }
        int textStyleDefault = defaults & 0x20;
        lv4 textStyleValue;
        if (textStyleDefault != 0) {
            dirty |= 0x30000;
            textStyleValue = textStyle;
        } else if ((0x30000 & changed) == 0) {
            textStyleValue = textStyle;
            dirty |= composerImpl.f(textStyle) ? 131072 : 65536;
        } else {
            textStyleValue = textStyle;
        }
        int alphaDefault = defaults & 0x40;
        if (alphaDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.f(contentAlpha) ? 1048576 : 524288;
        }
        int shapeDefault = defaults & 0x80;
        if (shapeDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.f(shapeCallback) ? 8388608 : 4194304;
        }
        int containerColorDefault = defaults & 0x100;
        if (containerColorDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.f(containerColorCallback) ? 67108864 : 33554432;
        }
        int contentColorDefault = defaults & 0x200;
        if (contentColorDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.f(contentColorCallback) ? 536870912 : 268435456;
        }
        uj0 containerColorValue;
        Float alphaValue;
        ic4 shapeValue;
        uj0 contentColorValue;
        // 0x12492493 is 306783379. The body is skipped only when bit 0 is clear, each of the ten
        // slots carries its lower flag and composerImpl.D() is true; the raw arguments are then
        // kept for the restart lambda.
        if ((dirty & 0x12492493) == 306783378 && composerImpl.D()) {
            composerImpl.U();
            containerColorValue = containerColorCallback;
            alphaValue = contentAlpha;
            shapeValue = shapeCallback;
            contentColorValue = contentColorCallback;
        } else {
            // Defaults are applied on every non-skipped pass, with no bit-0 check as in
            // PoweredByView, so a restart that still carries default bits resolves them to the
            // same constants again.
            if (modifierDefault != 0) {
                modifierValue = w13.a;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (loadingDefault != 0) {
                loading = false;
            }
            if (textStyleDefault != 0) {
                textStyleValue = null;
            }
            if (alphaDefault != 0) {
                alphaValue = null;
            } else {
                alphaValue = contentAlpha;
            }
            if (shapeDefault != 0) {
                shapeValue = null;
            } else {
                shapeValue = shapeCallback;
            }
            if (containerColorDefault != 0) {
                containerColorValue = null;
            } else {
                containerColorValue = containerColorCallback;
            }
            if (contentColorDefault != 0) {
                contentColorValue = null;
            } else {
                contentColorValue = contentColorCallback;
            }
            // Both paths below call composerImpl.p(false) exactly once after this a0 call.
            composerImpl.a0(573811155);
            // Without any custom styling the shared flow button is used.
            if (textStyleValue == null && alphaValue == null && shapeValue == null && containerColorValue == null
                    && contentColorValue == null) {
                // Flags for FlowButton: dirty & 0x3fe keeps the text, callback and modifier slots
                // in place. The shift by 3 moves enabled from 0x1c00 to 0xe000 and loading from
                // 0xe000 to 0x70000, their positions 4 and 5 in FlowButton's arguments. 200 is 8 +
                // 64 + 128, the bits for positions 3, 6 and 7, which are passed as null, null and
                // false.
                int shiftedDirty = dirty << 3;
                FlowShellKt.FlowButton(text, onClickCallback, modifierValue, null, enabled, loading, null, false,
                        composerImpl, dirty & 0x3fe | 0xe000 & shiftedDirty | shiftedDirty & 0x70000, 200);
                composerImpl.p(false);
                // This path registers its own restart and returns, so the registration at the end
                // of the method is reached only by the custom path or a skipped pass.
                su3 scope = composerImpl.t();
                if (scope != null) {
                    z13 finalModifier = modifierValue;
                    boolean finalEnabled = enabled;
                    boolean finalLoading = loading;
                    lv4 finalTextStyle = textStyleValue;
                    scope.d = (restartComposer, force) -> primaryButtonDefaultRecompose(text, onClickCallback,
                            finalModifier, finalEnabled, finalLoading, finalTextStyle, alphaValue, shapeValue,
                            containerColorValue, contentColorValue, changed, defaults, (jo0) restartComposer,
                            (Integer) force);
                    return;
                }
                return;
            }
            boolean notClickable = false;
            composerImpl.p(false);
            long containerColor;
            // Each colour is the override's field a when one is given; otherwise it is
            // ThemeManager's button1 or buttonText1. labelColor is also handed to the content
            // lambda as the loading indicator colour.
            if (containerColorValue != null) {
                containerColor = containerColorValue.a;
            } else {
                containerColor = ThemeManager.INSTANCE.getButton1_0d7_KjU();
            }
            long labelColor;
            if (contentColorValue != null) {
                labelColor = contentColorValue.a;
            } else {
                labelColor = ThemeManager.INSTANCE.getButtonText1_0d7_KjU();
            }
            // Clicks are accepted only when enabled and not loading. For example, enabled = true
            // with loading = true gives clickable = false, while the alpha below stays 1.0F.
            boolean clickable = enabled && !loading ? true : notClickable;
            // Alpha is 1.0F whenever the button is enabled, so contentAlpha only affects a
            // disabled button: enabled = false gives 0.5F with contentAlpha = null, or 0.3F with
            // 0.3F. The shape falls back to l04.b with ThemeManager's button radius, and the
            // height comes from DiditDimensions. dirty >> 3 & 0xe moves the callback slot 0x70 to
            // 0xe, the first argument of hc6.a.
            hc6.a(onClickCallback,
                    h56.b(androidx.compose.foundation.layout.d.i(
                            androidx.compose.foundation.layout.d.e(modifierValue, 1.0F),
                            DiditDimensions.INSTANCE.getButtonHeight_D9Ej5fM(), 0.0F, 2),
                            enabled ? 1.0F : alphaValue != null ? alphaValue.floatValue() : 0.5F), clickable,
                    shapeValue == null ? l04.b(ThemeManager.INSTANCE.getRadiusButton_D9Ej5fM()) : shapeValue,
                    y00.a(containerColor, labelColor, containerColor, labelColor, composerImpl, 0), null, null,
                    hf2.c(-394029375, new PrimaryButtonKt$PrimaryButton$2(loading, labelColor, text, textStyleValue),
                            composerImpl), composerImpl,
                    dirty >> 3 & 0xe | 0x30000000, 480);
        }
        // Captures the resolved modifier, enabled, loading and styling values for the restart.
        su3 scope = composerImpl.t();
        if (scope != null) {
            z13 finalModifier = modifierValue;
            boolean finalEnabled = enabled;
            boolean finalLoading = loading;
            lv4 finalTextStyle = textStyleValue;
            scope.d = (restartComposer, force) -> primaryButtonRecompose(text, onClickCallback, finalModifier,
                    finalEnabled, finalLoading, finalTextStyle, alphaValue, shapeValue, containerColorValue,
                    contentColorValue, changed, defaults, (jo0) restartComposer, (Integer) force);
        }
    }

    /**
     * Restart body reached through primaryButtonDefaultRecompose. It re-enters
     * PrimaryButton_CkWFChI with w96.c(changed | 1) and the original defaults.
     */
    private static final c15 PrimaryButton_CkWFChI$lambda$0(String text, Function0 onClickCallback, z13 modifier,
            boolean enabled, boolean loading, lv4 textStyle, Float contentAlpha, ic4 shapeCallback,
            uj0 containerColorCallback, uj0 contentColorCallback, int changed, int defaults, jo0 composer,
            int force) {
        PrimaryButton_CkWFChI(text, onClickCallback, modifier, enabled, loading, textStyle, contentAlpha,
                shapeCallback, containerColorCallback, contentColorCallback, composer, w96.c(changed | 1), defaults);
        return c15.a;
    }

    /**
     * Restart body reached through primaryButtonRecompose, re-entering the same way as the helper
     * above.
     */
    private static final c15 PrimaryButton_CkWFChI$lambda$1(String text, Function0 onClickCallback, z13 modifier,
            boolean enabled, boolean loading, lv4 textStyle, Float contentAlpha, ic4 shapeCallback,
            uj0 containerColorCallback, uj0 contentColorCallback, int changed, int defaults, jo0 composer,
            int force) {
        PrimaryButton_CkWFChI(text, onClickCallback, modifier, enabled, loading, textStyle, contentAlpha,
                shapeCallback, containerColorCallback, contentColorCallback, composer, w96.c(changed | 1), defaults);
        return c15.a;
    }

    /**
     * Public entry for the restart lambda of the custom-button path.
     */
    public static c15 primaryButtonRecompose(String text, Function0 onClickCallback, z13 modifier, boolean enabled,
            boolean loading, lv4 textStyle, Float contentAlpha, ic4 shapeCallback, uj0 containerColorCallback,
            uj0 contentColorCallback, int changed, int defaults, jo0 composer, int force) {
        return PrimaryButton_CkWFChI$lambda$1(text, onClickCallback, modifier, enabled, loading, textStyle,
                contentAlpha, shapeCallback, containerColorCallback, contentColorCallback, changed, defaults,
                composer, force);
    }

    /**
     * Public entry for the restart lambda of the FlowButton path.
     */
    public static c15 primaryButtonDefaultRecompose(String text, Function0 onClickCallback, z13 modifier,
            boolean enabled, boolean loading, lv4 textStyle, Float contentAlpha, ic4 shapeCallback,
            uj0 containerColorCallback, uj0 contentColorCallback, int changed, int defaults, jo0 composer,
            int force) {
        return PrimaryButton_CkWFChI$lambda$0(text, onClickCallback, modifier, enabled, loading, textStyle,
                contentAlpha, shapeCallback, containerColorCallback, contentColorCallback, changed, defaults,
                composer, force);
    }
}
