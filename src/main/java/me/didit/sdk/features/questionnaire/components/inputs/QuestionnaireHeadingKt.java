/*
 * Renders a question's heading as a column: the title in the sheet-title style with a replaced
 * font weight and the primary theme color. When the description is non-empty, the title is
 * followed by a 4.0F spacer and the description in the lede style and secondary color.
 * QuestionnaireHeading emits everything inside one restart group. When that group reports a scope,
 * the scope gets a QuestionRestartLambda. restartQuestionnaireHeading reruns QuestionnaireHeading
 * through the private lambda with bit 0 of changed set.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import androidx.compose.foundation.layout.d;

import me.didit.sdk.models.session.QuestionnaireQuestion;
import me.didit.sdk.ui.theme.FlowType;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.BitmapIdentityChecker;
import unnamed.ColumnPolicies;
import unnamed.ColumnPolicy;
import unnamed.ComposeDefaults;
import unnamed.Composer;
import unnamed.ComposerHelpers;
import unnamed.ComposerImpl;
import unnamed.ComposerUpdater;
import unnamed.CompositionHashes;
import unnamed.CompositionKeys;
import unnamed.Defaults;
import unnamed.FontWeights;
import unnamed.KeyHashSetter;
import unnamed.LocalsMap;
import unnamed.Modifier2;
import unnamed.ModifierMaterializer;
import unnamed.NodeConstructor;
import unnamed.QuestionRestartLambda;
import unnamed.ScopeUpdateScope;
import unnamed.Spacers;
import unnamed.TextStyle;
import unnamed.TextStyleRenderer;
import unnamed.UiNode;
import unnamed.UiNodeCompanion;
import unnamed.Unit;
import unnamed.UpdateFlags;

public final class QuestionnaireHeadingKt {
    public static final void QuestionnaireHeading(QuestionnaireQuestion question, Modifier2 modifier, Composer composer,
            int changed, int defaults) {
        // Fails with a NullPointerException on a null question before any group is opened, so no
        // group is left half started.
        question.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-967949701);
        // dirty gathers the change state of each parameter in 3-bit slots above bit 0: for
        // question 4 means changed and 2 unchanged, for modifier 32 and 16; slots the caller
        // already filled in changed are kept as they are, and bit 0 of defaults records question
        // as static (6).
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changedInstance(question) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Bit 1 of defaults means the caller omitted modifier; it is then counted as unchanged
        // (0x30) and swapped for the empty modifier only when the body actually runs.
        int modifierDefault = defaults & 2;
        Modifier2 resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            resolvedModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            resolvedModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        // Nothing changed since the last composition: skip this group
        if ((dirty & 0x13) == 18 && composerImpl.getSkipping()) {
            // Example: question unchanged (2) plus modifier unchanged (16) give 0x12 = 18 with bit
            // 0 clear, so the group is skipped; a changed question sets 4 instead of 2, the masked
            // value becomes 0x10 and the body runs; a restart sets bit 0 and so never skips here.
            composerImpl.skipToGroupEnd();
        } else {
            ComposeDefaults emptyModifier = ComposeDefaults.INSTANCE;
            if (modifierDefault != 0) {
                resolvedModifier = emptyModifier;
            }
            Modifier2 padded = androidx.compose.foundation.layout.a.m(d.e(resolvedModifier, 1.0F), 0.0F, 16.0F, 0.0F,
                    0.0F, 13);
            ColumnPolicy columnPolicy = ColumnPolicies.measurePolicy(CompositionKeys.verticalTop, Defaults.alignStart,
                    composerImpl, 0);
            int keyHash = CompositionHashes.currentKeyHash(composerImpl);
            LocalsMap locals = composerImpl.currentLocals();
            Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, padded);
            UiNode.Companion.getClass();
            NodeConstructor nodeConstructor = UiNodeCompanion.nodeConstructor;
            // The layout node is created only on first insertion; later compositions reuse it, and
            // the setters below update its measure policy, locals, key hash and modifier in place.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composerImpl, UiNodeCompanion.setMeasurePolicy, columnPolicy);
            ComposerUpdater.set(composerImpl, UiNodeCompanion.setLocals, locals);
            KeyHashSetter setKeyHash = UiNodeCompanion.setKeyHash;
            // The key hash is written only when inserting or when the remembered value differs
            // from the current hash, so an unchanged node is not updated again.
            if (composerImpl.inserting || !BitmapIdentityChecker.areEqual(composerImpl.rememberedValue(), keyHash)) {
                ComposerHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            ComposerUpdater.set(composerImpl, UiNodeCompanion.setModifier, materialized);
            String title = question.getTitle();
            FlowType flowType = FlowType.INSTANCE;
            // The shared sheet-title style is copied rather than changed, with
            // FontWeights.titleWeight as the new font weight.
            TextStyle titleStyle = TextStyle.copy(flowType.getSheetTitle(), 0L, 0L, FontWeights.titleWeight, null, null,
                    0L, 0L, null, 0, 16777211);
            ThemeManager themeManager = ThemeManager.INSTANCE;
            TextStyleRenderer.text(title, null, themeManager.getPrimary_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, titleStyle, composerImpl, 0, 0, 65530);
            String description = question.getDescription();
            // Only null or length zero drop the subtitle: a description of only spaces still has
            // length above zero and is shown.
            String subtitle = (description == null || description.length() <= 0) ? null : description;
            // The replace group isolates the optional spacer and subtitle, so their appearing or
            // vanishing between compositions does not shift the slots that follow.
            composerImpl.startReplaceGroup(1266006040);
            if (subtitle != null) {
                Spacers.spacer(composerImpl, d.g(emptyModifier, 4.0F));
                TextStyle lede = flowType.getLede();
                TextStyleRenderer.text(subtitle, null, themeManager.getSecondary_0d7_KjU(), 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, lede, composerImpl, 0, 0, 65530);
            }
            // Closes the replace group; end(true) on the next line closes the column node opened
            // by startReusableNode.
            composerImpl.end(false);
            composerImpl.end(true);
        }
        // A scope comes back only when the composition can rerun this function later; its block
        // captures resolvedModifier, so a rerun passes the modifier value resolved here.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new QuestionRestartLambda((byte) 3, changed, defaults, question, resolvedModifier);
        }
    }

    private static final Unit QuestionnaireHeading$lambda$3(QuestionnaireQuestion question, Modifier2 modifier,
            int changed, int defaults, Composer composer, int unusedFlags) {
        // ORs bit 0 (force) into changed before UpdateFlags.updateChangedFlags so the rerun cannot
        // take the skip path; defaults is passed through unchanged.
        QuestionnaireHeading(question, modifier, composer, UpdateFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Public entry that forwards to the private restart body; the trailing int is not used.
     */
    public static Unit restartQuestionnaireHeading(QuestionnaireQuestion question, Modifier2 modifier, int changed,
            int defaults, Composer composer, int unusedFlags) {
        return QuestionnaireHeading$lambda$3(question, modifier, changed, defaults, composer, unusedFlags);
    }
}
