/*
 * Shows a tip row with an icon, a title and an optional subtitle by handing everything to
 * FlowShellKt.FlowRow. Its own work is change tracking over the three arguments: it skips when
 * none changed and leaves a restart block that replays the call.
 */
package me.didit.sdk.ui.components;

import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ScopeUpdate;
import unnamed.TipRowUpdate;
import unnamed.Unit;
import unnamed.UpdateFlags;

public final class TipRowKt {
    public static final void TipRow(final int iconRes, final String title, String subtitle, Composer composer, final int $changed, final int $default) {
        int $dirty;
        String subtitle2;
        // A null title fails here with NullPointerException, while subtitle may be null.
        title.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1341359139);
        int iconDefault = $default & 1;
        if (iconDefault != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = (composerImpl.changed(iconRes) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= composerImpl.changed(title) ? 32 : 16;
        }
        // Subtitle occupies bits 7–9: 256 means changed, 128 unchanged and 384 defaulted.
        int subtitleDefault = $default & 4;
        if (subtitleDefault != 0) {
            $dirty |= 384;
            subtitle2 = subtitle;
        } else if (($changed & 384) == 0) {
            subtitle2 = subtitle;
            $dirty |= composerImpl.changed(subtitle) ? 256 : 128;
        } else {
            subtitle2 = subtitle;
        }
        // The mask 147 keeps the force bit and the low bit of all three slots, and 146 = 2 + 16 +
        // 128 means every argument is unchanged. The body runs if any argument changed, the force
        // bit is set, or skipping is not allowed.
        if (($dirty & 147) != 146 || !composerImpl.getSkipping()) {
            if (subtitleDefault != 0) {
                // A defaulted subtitle becomes null, so FlowRow gets no subtitle rather than
                // whatever the caller passed.
                subtitle2 = null;
            }
            // $dirty & 1022 forwards the three parameter slots (bits 1–9) and drops the force bit.
            FlowShellKt.FlowRow(iconRes, title, subtitle2, null, false, null, null, composerImpl, $dirty & 1022, 120);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Receives subtitle2, which is null when the subtitle was defaulted and the body ran.
            endRestartGroup.block = new TipRowUpdate(iconRes, title, subtitle2, $changed, $default, (byte) 2);
        }
    }

    private static final Unit TipRow$lambda$0(int iconRes, String title, String subtitle, int $changed, int $default, Composer composer, int force) {
        TipRow(iconRes, title, subtitle, composer, UpdateFlags.updateChanged($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
