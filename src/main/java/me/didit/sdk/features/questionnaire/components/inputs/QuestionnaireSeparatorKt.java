/*
 * Draws a divider in the surface2 theme color with alpha 0.5F, its modifier padded by spacingMD.
 * QuestionnaireSeparator emits it inside a restart group. restartQuestionnaireSeparator reruns it
 * with the force bit set.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ComposeDefaults;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Dividers;
import unnamed.IconBrushDefaults;
import unnamed.Modifier2;
import unnamed.ModifierRestartLambda;
import unnamed.ScopeUpdateScope;
import unnamed.Unit;
import unnamed.UpdateFlags;

public final class QuestionnaireSeparatorKt {
    public static final void QuestionnaireSeparator(Modifier2 modifier, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1987800946);
        // Bit 0 of defaults means modifier was omitted: it is counted as unchanged (6) and
        // replaced by the empty modifier only when the body runs.
        int modifierDefault = defaults & 1;
        int dirty = changed;
        if (modifierDefault != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= composerImpl.changed(modifier) ? 4 : 2;
        }
        // (dirty & 3) == 2 means modifier unchanged with the force bit clear; a restart sets bit
        // 0, so it always draws again.
        if ((dirty & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier = ComposeDefaults.INSTANCE;
            }
            Modifier2 padded = androidx.compose.foundation.layout.a.k(modifier, 0.0F,
                    DiditDimensions.INSTANCE.getSpacingMD_D9Ej5fM(), 1);
            // Applies alpha 0.5F to surface2 so the line is drawn softer than that surface color.
            long dividerColor = IconBrushDefaults.withAlpha(0.5F, ThemeManager.INSTANCE.getSurface2_0d7_KjU());
            Dividers.divider(0.0F, dividerColor, padded, composerImpl, 0, 2);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // modifier has already been replaced when defaulted, so the restart receives the empty
            // modifier while bit 0 of defaults stays set.
            scope.block = new ModifierRestartLambda(modifier, changed, defaults, (byte) 6);
        }
    }

    private static final Unit QuestionnaireSeparator$lambda$0(Modifier2 modifier, int changed, int defaults,
            Composer composer, int unusedFlags) {
        // ORs the force bit into changed; defaults passes through unchanged.
        QuestionnaireSeparator(modifier, composer, UpdateFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit restartQuestionnaireSeparator(Modifier2 modifier, int changed, int defaults, Composer composer,
            int unusedFlags) {
        return QuestionnaireSeparator$lambda$0(modifier, changed, defaults, composer, unusedFlags);
    }
}
