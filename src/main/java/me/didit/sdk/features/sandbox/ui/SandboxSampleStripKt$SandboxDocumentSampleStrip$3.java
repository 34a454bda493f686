/*
 * Fills the sample row of SandboxDocumentSampleStrip. For each sample it picks an image, looks up
 * the document type's label and draws a SandboxSampleCard whose click passes that sample to
 * onSampleSelected, then adds spacers after the cards. The four fields are set once by
 * SandboxDocumentSampleStrip and only read here.
 */
package me.didit.sdk.features.sandbox.ui;

import java.util.List;

import me.didit.sdk.features.sandbox.SandboxSampleDocument;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.ComposeDefaults;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.RowItemScope;
import unnamed.SpacerComposable;
import unnamed.StringResources;
import unnamed.ThreeArgFunction;
import unnamed.Unit;

final class SandboxSampleStripKt$SandboxDocumentSampleStrip$3 implements ThreeArgFunction {
    final List<SandboxSampleDocument> samples;
    final boolean isBackSide;
    final boolean enabled;
    final ActionsHolder onSampleSelected;

    public SandboxSampleStripKt$SandboxDocumentSampleStrip$3(List<SandboxSampleDocument> samples, boolean isBackSide,
                          boolean enabled, ActionsHolder onSampleSelected) {
        this.samples = samples;
        this.isBackSide = isBackSide;
        this.enabled = enabled;
        this.onSampleSelected = onSampleSelected;
    }

    /**
     * Slot 0 of i is the row scope; it is compared only when the caller left its bits empty, and
     * the body is skipped when the scope is unchanged and the composer allows skipping.
     */
    public final void invoke(RowItemScope rowScope, Composer composer, int i) {
        rowScope.getClass();
        if ((i & 6) == 0) {
            i |= ((ComposerImpl) composer).changed(rowScope) ? 4 : 2;
        }
        if ((i & 19) == 18) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Wraps the loop in one replace group, closed right after it, so the cards are grouped as
        // a unit whatever their number.
        composerImpl.startReplaceGroup(1998566787);
        final List<SandboxSampleDocument> list = samples;
        final boolean z = isBackSide;
        final boolean z2 = enabled;
        final ActionsHolder actionsHolder = onSampleSelected;
        for (final SandboxSampleDocument sandboxSampleDocument : list) {
            int stringResId = sandboxSampleDocument.getDocumentType().getStringResId();
            Integer backRes = sandboxSampleDocument.getBackRes();
            // The back image is used only when drawing the back side and the sample has one;
            // otherwise the front image is shown, so a sample without a back still appears on the
            // back step.
            int iIntValue = (z && backRes != null) ? backRes.intValue() : sandboxSampleDocument.getFrontRes();
            String sC = StringResources.stringResource(composer, stringResId);
            composerImpl.startReplaceGroup(958623222);
            // The callback is remembered per card and rebuilt only when the handler or the sample
            // changes or nothing is stored yet, so the card gets the same instance across
            // recompositions.
            boolean zF = composerImpl.changed(actionsHolder) | composerImpl.changed(sandboxSampleDocument);
            Object objO = composerImpl.rememberedValue();
            if (zF || objO == ComposerEmpty.EMPTY) {
                objO = new ActionCallback() {
                    @Override
                    public final Object invoke() {
                        return SandboxSampleStripKt$SandboxDocumentSampleStrip$3.onDocumentSelected(actionsHolder, sandboxSampleDocument);
                    }
                };
                composerImpl.updateRememberedValue(objO);
            }
            composerImpl.end(false);
            SandboxSampleStripKt.SandboxSampleCard(iIntValue, sC, z2, (ActionCallback) objO, RowItemScope.weight(rowScope, ComposeDefaults.INSTANCE), composer, 0, 0);
        }
        composerImpl.end(false);
        // pad the row with empty slots so each card keeps a third of the width
        int size = 3 - samples.size();
        // With more than three samples, size is negative and no spacer is added.
        for (int i2 = 0; i2 < size; i2++) {
            SpacerComposable.spacer(composer, RowItemScope.weight(rowScope, ComposeDefaults.INSTANCE));
        }
    }

    /**
     * Hands the chosen sample to the handler; the Unit return matches ActionCallback's invoke.
     */
    public static Unit onDocumentSelected(ActionsHolder actionsHolder, SandboxSampleDocument sandboxSampleDocument) {
        actionsHolder.invoke(sandboxSampleDocument);
        return Unit.INSTANCE;
    }

    /**
     * Generic entry point that unboxes the flags and delegates to the typed invoke.
     */
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
