/*
 * Draws a label as upper-case text in the theme's surface color, using a copy of the caption style
 * whose tracking is built from 0.5, inside a restartable composition group. Before drawing, it
 * compares the label and modifier with the previous composition and skips the body when neither
 * changed. The restart block it leaves on the scope re-runs the same call with the original
 * arguments.
 */
package me.didit.sdk.ui.components;

import java.util.Locale;

import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.FlowType;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ComposeDefaults;
import unnamed.ComposerImpl;
import unnamed.Composer;
import unnamed.FontWeight;
import unnamed.Modifier2;
import unnamed.ScopeUpdate;
import unnamed.SectionLabelUpdate;
import unnamed.TextStyle;
import unnamed.TextStyleRenderer;
import unnamed.TextUnitKt;
import unnamed.Unit;
import unnamed.UpdateFlags;

public final class SectionLabelKt {
    public static final void SectionLabel(final String label, Modifier2 modifier, Composer composer, final int $changed, final int $default) {
        int $dirty;
        Modifier2 modifier2;
        // A null label throws NullPointerException here, before any group is started.
        label.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-735202310);
        // Each parameter owns a bit slot in $dirty: bits 1–2 for label and bits 4–5 for modifier.
        // A value of 4 or 32 means changed, 2 or 16 means unchanged, and a defaulted parameter is
        // marked 6 or 48 as static.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = $changed | (composerImpl.changed(label) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
            modifier2 = modifier;
        } else if (($changed & 48) == 0) {
            modifier2 = modifier;
            $dirty |= composerImpl.changed(modifier2) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        // The mask 19 keeps the force bit plus the low bit of each slot, and 18 (0b10010) means
        // both slots are unchanged with no force. Only then, and only if the composer allows
        // skipping, is drawing skipped.
        if (($dirty & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (($default & 2) != 0) {
                modifier2 = ComposeDefaults.INSTANCE;
            }
            // Locale.ROOT keeps the uppercasing independent of the device locale, so "title"
            // becomes "TITLE" even under a Turkish locale.
            String upperCase = label.toUpperCase(Locale.ROOT);
            upperCase.getClass();
            DiditTypography diditTypography = DiditTypography.INSTANCE;
            // Only the modifier slot ($dirty & 112) is forwarded as change flags, because the text
            // drawn is the uppercased copy rather than the label itself.
            TextStyleRenderer.render(upperCase, modifier2, ThemeManager.INSTANCE.getSurface1_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyle.a(diditTypography.getCaption(), 0L, 0L, FontWeight.f, null, null, FlowType.INSTANCE.tracking_gPEwrlM(TextUnitKt.b(0.5d)), 0L, null, 0, 16777083), composerImpl, $dirty & 112, 0, 65528);
        }
        ScopeUpdate endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The scope keeps this block so a later recomposition can call SectionLabel again with
            // the original $changed and $default.
            endRestartGroup.block = new SectionLabelUpdate(label, modifier2, $changed, $default, (byte) 3);
        }
    }

    private static final Unit SectionLabel$lambda$0(String label, Modifier2 modifier, int $changed, int $default, Composer composer, int force) {
        // Re-entry path that sets bit 0 of $changed before passing it through UpdateFlags, then
        // redraws with the same label, modifier and defaults.
        SectionLabel(label, modifier, composer, UpdateFlags.updateChanged($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
