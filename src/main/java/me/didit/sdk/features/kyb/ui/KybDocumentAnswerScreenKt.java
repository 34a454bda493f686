/*
 * Builds the KYB document answer screen from a KybDocumentAnswer. It takes the title, description
 * and action text from KybDocumentAnswerContent, then lays out a VfScreen with a step header, a
 * file-check mark, a heading and an optional uploads-left chip. The answer's noUploadsLeft flag
 * drives every branch: it picks onFinish or onAction for the main button, drops the quiet
 * see-accepted button, switches the mark tone from REVIEW to NEUTRAL, and hides the header's
 * see-accepted action. Afterwards, whether the screen was drawn or skipped, a ScreenLambda4
 * holding the original arguments is stored in the RestartScope returned by t(), when that scope is
 * not null.
 */
package me.didit.sdk.features.kyb.ui;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;

import me.didit.sdk.R;
import me.didit.sdk.features.kyb.KybDocumentAnswerContent;
import me.didit.sdk.models.kyb.KybDocumentAnswer;
import me.didit.sdk.ui.components.FlowButtonKind;
import me.didit.sdk.ui.components.FlowMarkTone;
import me.didit.sdk.ui.components.VfAction;
import me.didit.sdk.ui.components.VfBlocksKt;

import unnamed.ActionCallback;
import unnamed.BankStepState;
import unnamed.ComposableLambdas;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.EmptyLists;
import unnamed.ListFactory;
import unnamed.ListOperations;
import unnamed.ResourceStrings;
import unnamed.RestartScope;
import unnamed.ScreenLambda4;
import unnamed.ThreeArgFunction;
import unnamed.Unit;
import unnamed.UpdateFlags;

public final class KybDocumentAnswerScreenKt {
    public static final void KybDocumentAnswerScreen(KybDocumentAnswer answer, int currentStep, int totalSteps, ActionCallback onAction, ActionCallback onSeeAccepted, ActionCallback onFinish, ActionCallback onClose, Composer composer, int changed) {
        KybDocumentAnswer answer2 = answer;
        ActionCallback onAction2 = onAction;
        ActionCallback onSeeAccepted2 = onSeeAccepted;
        ActionCallback onFinish2 = onFinish;
        ActionCallback onClose2 = onClose;
        // These getClass() calls throw NullPointerException up front for a null answer, onAction,
        // onSeeAccepted or onFinish; onClose gets no such check.
        answer2.getClass();
        onAction2.getClass();
        onSeeAccepted2.getClass();
        onFinish2.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(552063546);
        // dirty gives each parameter two bits: 1-2 for answer, 4-5 for currentStep, 7-8 for
        // totalSteps, 10-11 for onAction, 13-14 for onSeeAccepted, 16-17 for onFinish and 19-20
        // for onClose. If the caller's changed already has a parameter's pair set, it is kept.
        // Otherwise h() or d() chooses the higher bit (4, 32, 256 and so on) or the lower bit (2,
        // 16, 128 and so on).
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(answer2) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.d(currentStep) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.d(totalSteps) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.h(onAction2) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.h(onSeeAccepted2) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composerImpl.h(onFinish2) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composerImpl.h(onClose2) ? 1048576 : 524288;
        }
        // The mask 599187 is 1+2+16+128+1024+8192+65536+524288, meaning bit 0 plus the lower bit
        // of every pair. Skipping needs exactly 599186, so bit 0 must be clear and every parameter
        // must sit on its lower bit, and D() must also return true. Any other pattern draws the
        // screen.
        if ((599187 & dirty) != 599186 || !composerImpl.D()) {
            // The content is rebuilt on every draw from the answer and the LocalContext value cast
            // to Context.
            KybDocumentAnswerContent from = KybDocumentAnswerContent.Companion.from((Context) composerImpl.j(AndroidCompositionLocals_androidKt.getLocalContext()), answer2);
            boolean noUploadsLeft = answer.getNoUploadsLeft();
            // The single primary button is labelled with from.getAction(). It runs onFinish when
            // no uploads are left and onAction otherwise.
            List primaryActions = ListFactory.listOf(new VfAction(from.getAction(), null, false, false, null, noUploadsLeft ? onFinish2 : onAction2, 30, null));
            composerImpl.a0(-625532668);
            // When no uploads are left this list is empty and only the primary button remains.
            // Otherwise a QUIET see-accepted button wired to onSeeAccepted is added.
            List emptyList = noUploadsLeft ? EmptyLists.EMPTY : ListFactory.listOf(new VfAction(ResourceStrings.string(composerImpl, R.string.kyb_answer_see_accepted), FlowButtonKind.QUIET, false, false, null, onSeeAccepted2, 28, null));
            composerImpl.p(false);
            // Primary actions come first in the concatenation, so the see-accepted button, when
            // present, follows the main one. The header and body are passed through
            // ComposableLambdas.remember under the fixed keys -83803005 and 1274802841. The body
            // captures from, answer and noUploadsLeft.
            VfBlocksKt.VfScreen(ComposableLambdas.remember(-83803005, new KybDocumentAnswerScreenKt$KybDocumentAnswerScreen$1(currentStep, totalSteps, noUploadsLeft, onSeeAccepted2, onClose2), composerImpl), ListOperations.concat(primaryActions, emptyList), null, true, null, null, ComposableLambdas.remember(1274802841, new ThreeArgFunction() {
                public final void invoke(BankStepState bankStepState, Composer composer, int changed) {
                    bankStepState.getClass();
                    if ((changed & 17) != 16 || !((ComposerImpl) composer).D()) {
                        // The tone is NEUTRAL once nothing is left to upload and REVIEW while
                        // uploads remain.
                        VfBlocksKt.VfMark_UuyPYSY(R.drawable.ic_vf_file_check, noUploadsLeft ? FlowMarkTone.NEUTRAL : FlowMarkTone.REVIEW, 56.0F, 26.0F, composer, 3456, 0);
                        VfBlocksKt.VfHead(from.getTitle(), from.getDescription(), false, null, true, composer, 24576, 12);
                        // The count is read fresh from the answer on each draw of the body, not
                        // taken from the content object.
                        Number uploadsLeft = answer.getUploadsLeft();
                        // The remaining-uploads chip is hidden once finished or when the count is negative
                        if (uploadsLeft != null && (uploadsLeft.intValue() < 0 || noUploadsLeft)) {
                            uploadsLeft = null;
                        }
                        if (uploadsLeft != null) {
                            int intValue = uploadsLeft.intValue();
                            Object[] objArr = {Integer.valueOf(intValue)};
                            // The count is passed both as the plural quantity and as the format
                            // argument. For example, a count of 2 picks the plural form for 2 and
                            // substitutes 2 into it.
                            VfBlocksKt.VfChip_jgcpOPg(ResourceStrings.plural(R.plurals.kyb_answer_uploads_left, intValue, objArr, composer), null, R.drawable.ic_vf_rotate_cw, null, 0L, 0.0F, composer, 0, 58);
                            return;
                        }
                        return;
                    }
                    ((ComposerImpl) composer).U();
                }

                @Override
                public Object invoke(Object bankStepState, Object composer, Object changed) {
                    invoke((BankStepState) bankStepState, (Composer) composer, ((Number) changed).intValue());
                    return Unit.a;
                }
            }, composerImpl), composerImpl, 1575942, 52);
        } else {
            composerImpl.U();
        }
        // This runs after both the draw path and the skip path, so the restart block is refreshed
        // either way; when the scope is null nothing is stored.
        RestartScope scope = composerImpl.t();
        if (scope != null) {
            // The block keeps the caller's original changed value, not the computed dirty.
            scope.updateBlock = new ScreenLambda4(answer, currentStep, totalSteps, onAction, onSeeAccepted, onFinish, onClose, changed);
        }
    }

    private static final Unit recomposeWithFlags(KybDocumentAnswer answer, int currentStep, int totalSteps, ActionCallback onAction, ActionCallback onSeeAccepted, ActionCallback onFinish, ActionCallback onClose, int changed, Composer composer, int scopeFlags) {
        // Calls the screen again with the captured arguments and with changed OR 1 passed through
        // UpdateFlags.update, then returns Unit.a.
        KybDocumentAnswerScreen(answer, currentStep, totalSteps, onAction, onSeeAccepted, onFinish, onClose, composer, UpdateFlags.update(changed | 1));
        return Unit.a;
    }

    /**
     * Forwards every argument unchanged to recomposeWithFlags and returns its result.
     */
    public static Unit recomposeKybDocumentAnswerScreen(KybDocumentAnswer answer, int currentStep, int totalSteps, ActionCallback onAction, ActionCallback onSeeAccepted, ActionCallback onFinish, ActionCallback onClose, int changed, Composer composer, int scopeFlags) {
        return recomposeWithFlags(answer, currentStep, totalSteps, onAction, onSeeAccepted, onFinish, onClose, changed, composer, scopeFlags);
    }
}
