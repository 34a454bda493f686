/*
 * Renders an alert body bound to the given step state, with the link icon, neutral tone and the
 * investigator-unavailable title and description strings. Unlike the spinner body, skipping here
 * depends on whether the state argument changed.
 */
package me.didit.sdk.features.investigator.ui;

import me.didit.sdk.R;
import me.didit.sdk.ui.components.FlowMarkTone;
import me.didit.sdk.ui.components.VfUploadKt;

import unnamed.BankStepState;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.StringResources;
import unnamed.ThreeArgFunction;
import unnamed.Unit;

final class ComposableSingletons$InvestigatorScreensKt$2 implements ThreeArgFunction {
    public static final ComposableSingletons$InvestigatorScreensKt$2 INSTANCE = new ComposableSingletons$InvestigatorScreensKt$2();

    @Override // unnamed.ThreeArgFunction
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((BankStepState) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(BankStepState bankStepState, Composer composer, int i) {
        int i2;
        // When bits 1 and 2 say nothing about the state yet, the composer is asked whether it
        // changed. The answer is ORed in as 4 if it changed and 2 if not.
        if ((i & 6) == 0) {
            i2 = i | (((ComposerImpl) composer).changed(bankStepState) ? 4 : 2);
        } else {
            i2 = i;
        }
        // For example, i = 16 with an unchanged state gives i2 = 16 | 2 = 18, and 18 & 19 equals
        // 18, so an idle composer may skip. A changed state gives 20 and always redraws.
        if ((i2 & 19) == 18) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // Only the state's flag bits (mask 14) are carried over from i2 into the flags passed to
        // the alert.
        VfUploadKt.VfAlertBody(bankStepState, R.drawable.ic_flow_link, FlowMarkTone.NEUTRAL, StringResources.stringResource(composer, R.string.investigator_unavailable_title), StringResources.stringResource(composer, R.string.investigator_unavailable_description), null, false, null, composer, (i2 & 14) | 384, 112);
    }
}
