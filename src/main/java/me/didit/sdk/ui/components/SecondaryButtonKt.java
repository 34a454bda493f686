/*
 * Draws a secondary action button. SecondaryButton first encodes a change value per parameter and
 * resolves defaults: enabled true, loading false, no icon and no text style. When both the icon
 * and the text style are absent, it delegates to FlowShellKt.FlowButton with
 * FlowButtonKind.SECONDARY and returns early. Otherwise it builds its own hc6.a button with theme
 * colors. The content lambda of that button shows either an xp3.a element while loading, or the
 * optional icon followed by the label. The fallback path, the custom path and the skipped case
 * each install a restart block that re-enters SecondaryButton through r84.
 */
package me.didit.sdk.ui.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.c15;
import unnamed.h56;
import unnamed.hc6;
import unnamed.hf2;
import unnamed.jo0;
import unnamed.k04;
import unnamed.l04;
import unnamed.lv4;
import unnamed.oe3;
import unnamed.oj0;
import unnamed.qo0;
import unnamed.qu4;
import unnamed.r04;
import unnamed.r84;
import unnamed.su3;
import unnamed.w13;
import unnamed.w96;
import unnamed.xp3;
import unnamed.y00;
import unnamed.z13;

/**
 * Secondary button. Falls back to the shared flow button when neither a leading icon nor a text style is given.
 */
public final class SecondaryButtonKt {

    public static final void SecondaryButton(String text, Function0 onClick, z13 modifier, boolean enabled, boolean loading, Function2 leadingIcon, lv4 textStyle, jo0 composer, int $changed, int $default) {
        // text and onClick have no default, so getClass() throws NullPointerException on null.
        text.getClass();
        onClick.getClass();
        qo0 c = (qo0) composer;
        c.c0(1082017277);
        int $dirty;
        // Slot values: text 2/4/6, onClick 16/32/48, modifier 128/256/384, enabled 1024/2048/3072,
        // loading 8192/16384/24576, leadingIcon 65536/131072/196608 and textStyle
        // 524288/1048576/1572864. Omitted arguments get the full slot. Supplied ones are checked
        // with c.f, c.h or c.g.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else {
            if (($changed & 6) == 0) {
                $dirty = ((c.f(text) ? 4 : 2) | $changed);
            } else {
                $dirty = $changed;
            }
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else {
            if (($changed & 48) == 0) {
                $dirty |= c.h(onClick) ? 32 : 16;
            }
        }
        int noModifier = $default & 4;
        z13 modifier2;
        if (noModifier != 0) {
            $dirty |= 384;
            modifier2 = modifier;
        } else {
            if (($changed & 384) == 0) {
                modifier2 = modifier;
                $dirty |= c.f(modifier) ? 256 : 128;
            } else {
                modifier2 = modifier;
            }
        }
        int noEnabled = $default & 8;
        if (noEnabled != 0) {
            $dirty |= 3072;
        } else {
            if (($changed & 3072) == 0) {
                $dirty |= c.g(enabled) ? 2048 : 1024;
            }
        }
        int noLoading = $default & 16;
        if (noLoading != 0) {
            $dirty |= 24576;
        } else {
            if (($changed & 24576) == 0) {
                $dirty |= c.g(loading) ? 16384 : 8192;
            }
        }
        int noLeadingIcon = $default & 32;
        Function2 leadingIcon2;
        if (noLeadingIcon != 0) {
            $dirty |= 196608;
            leadingIcon2 = leadingIcon;
        } else {
            if ((196608 & $changed) == 0) {
                leadingIcon2 = leadingIcon;
                $dirty |= c.h(leadingIcon) ? 131072 : 65536;
            } else {
                leadingIcon2 = leadingIcon;
            }
        }
        int noTextStyle = $default & 64;
        lv4 textStyle2;
        if (noTextStyle != 0) {
            $dirty |= 1572864;
            textStyle2 = textStyle;
        } else {
            if ((1572864 & $changed) == 0) {
                textStyle2 = textStyle;
                $dirty |= c.f(textStyle) ? 1048576 : 524288;
            } else {
                textStyle2 = textStyle;
            }
        }
        // 0x92493 = 599187 is bit 0 plus the low bit of each of the seven slots, and 599186 is
        // their sum without bit 0. Example: if every argument is supplied and every check returns
        // false, $dirty is exactly 599186, so with c.D() true the body is skipped.
        if (($dirty & 0x92493) == 599186 && c.D()) {
            c.U();
        } else {
            // Defaults are applied only when the body runs. A skipped pass keeps the received
            // values for the restart block.
            if (noModifier != 0) {
                modifier2 = w13.a;
            }
            if (noEnabled != 0) {
                enabled = true;
            }
            if (noLoading != 0) {
                loading = false;
            }
            if (noLeadingIcon != 0) {
                leadingIcon2 = null;
            }
            if (noTextStyle != 0) {
                textStyle2 = null;
            }
            c.a0(1416265837);
            // The fallback is chosen only when both are null. An icon alone, or a style alone,
            // selects the custom button below.
            if (leadingIcon2 == null && textStyle2 == null) {
                FlowButtonKind kind = FlowButtonKind.SECONDARY;
                // Flags for FlowButton: the text, onClick and modifier slots are copied in place
                // (0xe, 0x70, 0x380), and 0xc00 fills the kind argument's slot. Shifting by 3
                // moves enabled from bits 10–12 to 13–15 and loading from 13–15 to 16–18. Example:
                // enabled value 1024 becomes 8192, and loading value 8192 becomes 65536.
                int $dirty2 = $dirty << 3;
                FlowShellKt.FlowButton(text, onClick, modifier2, kind, enabled, loading, null, false, c,
                        $dirty & 0xe | 0xc00 | $dirty & 0x70 | $dirty & 0x380 | 0xe000 & $dirty2 | $dirty2 & 0x70000, 192);
                // Closes the a0 group opened before the branch and installs its own restart block,
                // because the return skips the shared one at the end.
                c.p(false);
                su3 endRestartGroup = c.t();
                if (endRestartGroup != null) {
                    endRestartGroup.d = new r84(text, onClick, modifier2, enabled, loading, leadingIcon2, textStyle2, $changed, $default, (byte) 0);
                    return;
                }
                return;
            }
            final boolean $loading = loading;
            final Function2 $leadingIcon = leadingIcon2;
            // The custom path closes the same a0 group here, before it builds the button.
            c.p(false);
            // Loading blocks clicks without changing the 0.5/1.0 factor; only enabled == false
            // passes 0.5 to h56.b.
            boolean clickable = enabled && !$loading;
            z13 buttonModifier = h56.b(androidx.compose.foundation.layout.d.i(androidx.compose.foundation.layout.d.e(modifier2, 1.0F),
                    DiditDimensions.INSTANCE.getButtonHeight_D9Ej5fM(), 0.0F, 2), !enabled ? 0.5F : 1.0F);
            ThemeManager manager = ThemeManager.INSTANCE;
            k04 buttonShape = l04.b(manager.getRadiusButton_D9Ej5fM());
            oe3 buttonDefaults = y00.a;
            // The enabled and disabled color pairs use the same theme values. Because of that,
            // enabled changes only the 0.5 factor and the clickable flag.
            long containerColor = manager.getButton2_0d7_KjU();
            long contentColor = manager.getButtonText2_0d7_KjU();
            long disabledContainerColor = manager.getButton2_0d7_KjU();
            long disabledContentColor = manager.getButtonText2_0d7_KjU();
            final lv4 $textStyle = textStyle2;
            // $dirty >> 3 & 0xe moves onClick's slot (bits 4–6) into slot 0, matching onClick's
            // position as hc6.a's first argument. The values 0x30000000 and 480 are fixed.
            hc6.a(onClick, buttonModifier, clickable, buttonShape,
                    y00.a(containerColor, contentColor, disabledContainerColor, disabledContentColor, c, 0), null,
                    null, hf2.c(-636188179, new Function3() {
                public final void invoke(r04 buttonScope, jo0 composer2, int $changed2) {
                    buttonScope.getClass();
                    // ($changed2 & 17) == 16 together with c2.D() returns without emitting
                    // anything, so the button content is not recomposed.
                    if (($changed2 & 17) == 16) {
                        qo0 skipComposer = (qo0) composer2;
                        if (skipComposer.D()) {
                            skipComposer.U();
                            return;
                        }
                    }
                    boolean showProgress = $loading;
                    w13 empty = w13.a;
                    // While loading, only the 24-unit xp3.a element is composed, using the
                    // buttonText2 color and 2.5. The icon and the label are left out entirely, and
                    // the return skips the closing p(false) further down.
                    if (showProgress) {
                        qo0 c2 = (qo0) composer2;
                        c2.a0(-415000159);
                        xp3.a(androidx.compose.foundation.layout.d.o(empty, 24.0F),
                                ThemeManager.INSTANCE.getButtonText2_0d7_KjU(), 2.5F, 0L, 0, c2, 390, 24);
                        c2.p(false);
                        return;
                    }
                    qo0 c2 = (qo0) composer2;
                    c2.a0(-414792831);
                    Function2 icon = $leadingIcon;
                    c2.a0(-1121758495);
                    if (icon != null) {
                        icon.invoke(c2, 0);
                    }
                    c2.p(false);
                    c2.a0(-1121757714);
                    // The spacingSM element after the icon is added only when an icon exists, so a
                    // button with a label only has nothing before its text.
                    if ($leadingIcon != null) {
                        oj0.a(c2,
                                androidx.compose.foundation.layout.d.s(empty,
                                DiditDimensions.INSTANCE.getSpacingSM_D9Ej5fM()));
                    }
                    c2.p(false);
                    String label = text;
                    lv4 style = $textStyle;
                    // A null style falls back to DiditTypography's button style. On this path that
                    // happens only when an icon was given without a style.
                    qu4.b(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            style == null ? DiditTypography.INSTANCE.getButton() : style, c2, 0, 0, 65534);
                    c2.p(false);
                }

                @Override
                public Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
                    invoke((r04) scopeArg, (jo0) composerArg, ((Number) flagsArg).intValue());
                    return c15.a;
                }
            }, c), c, $dirty >> 3 & 0xe | 0x30000000, 480);
            // Writes the captured final values back, so the restart block below passes the same
            // values the content lambda used.
            textStyle2 = $textStyle;
            loading = $loading;
            leadingIcon2 = $leadingIcon;
        }
        // Reached after a skip or after the custom path; the FlowButton branch returned earlier
        // with its own r84 block.
        su3 endRestartGroup = c.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new r84(text, onClick, modifier2, enabled, loading, leadingIcon2, textStyle2, $changed, $default, (byte) 1);
        }
    }

    private static final c15 SecondaryButton$lambda$0(String text, Function0 onClick, z13 modifier, boolean enabled, boolean loading, Function2 leadingIcon, lv4 textStyle,
            int $changed, int $default, jo0 composer, int $changed2) {
        SecondaryButton(text, onClick, modifier, enabled, loading, leadingIcon, textStyle, composer, w96.c($changed | 1), $default);
        return c15.a;
    }

    private static final c15 SecondaryButton$lambda$1(String text, Function0 onClick, z13 modifier, boolean enabled, boolean loading, Function2 leadingIcon, lv4 textStyle,
            int $changed, int $default, jo0 composer, int $changed2) {
        SecondaryButton(text, onClick, modifier, enabled, loading, leadingIcon, textStyle, composer, w96.c($changed | 1), $default);
        return c15.a;
    }

    /**
     * restartSecondaryButton and restartSecondaryButtonCustom both end in the same SecondaryButton
     * call, with $changed | 1 passed through w96.c. The branch is therefore chosen again from the
     * arguments, not from the entry point.
     */
    public static c15 restartSecondaryButton(String text, Function0 onClick, z13 modifier, boolean enabled, boolean loading, Function2 leadingIcon, lv4 textStyle, int $changed, int $default, jo0 composer, int $changed2) {
        return SecondaryButton$lambda$0(text, onClick, modifier, enabled, loading, leadingIcon, textStyle, $changed, $default, composer, $changed2);
    }

    public static c15 restartSecondaryButtonCustom(String text, Function0 onClick, z13 modifier, boolean enabled, boolean loading, Function2 leadingIcon, lv4 textStyle, int $changed, int $default, jo0 composer, int $changed2) {
        return SecondaryButton$lambda$1(text, onClick, modifier, enabled, loading, leadingIcon, textStyle, $changed, $default, composer, $changed2);
    }
}
