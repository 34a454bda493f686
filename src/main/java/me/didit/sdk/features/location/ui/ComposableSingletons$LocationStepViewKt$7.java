/*
 * Renders the failure state: a rotate icon mark in the neutral tone followed by a heading with the
 * load-failed title and description, while the step state argument is not read. The shared
 * instance is wrapped as lambda_6 in ComposableSingletons$LocationStepViewKt.
 */
package me.didit.sdk.features.location.ui;

import me.didit.sdk.R;
import me.didit.sdk.ui.components.FlowMarkTone;
import me.didit.sdk.ui.components.VfBlocksKt;

import unnamed.BankStepState;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.StringResolver;
import unnamed.ThreeArgFunction;
import unnamed.Unit;

final class ComposableSingletons$LocationStepViewKt$7 implements ThreeArgFunction {
    public static final ComposableSingletons$LocationStepViewKt$7 INSTANCE = new ComposableSingletons$LocationStepViewKt$7();

    public ComposableSingletons$LocationStepViewKt$7() {
    }

    public final void invoke(BankStepState VfState, Composer composer, int i) {
        // When the flags give 16 after masking with 17 and the composer is skipping, the method
        // returns right after skipping, so neither the mark nor the heading is emitted.
        if ((i & 17) == 16 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return;
        }
        VfBlocksKt.VfMark_UuyPYSY(R.drawable.ic_flow_rotate_cw, FlowMarkTone.NEUTRAL, 0.0f, 0.0f, composer, 48, 12);
        VfBlocksKt.VfHead(StringResolver.resolve(composer, R.string.vf_load_failed_title), StringResolver.resolve(composer, R.string.vf_load_failed_desc), false, null, false, composer, 0, 28);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((BankStepState) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
