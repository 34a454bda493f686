/*
 * Shows a spinner and ignores the step state it receives. The Object-typed invoke casts the state
 * and composer, unboxes the flags and delegates to the typed invoke.
 */
package me.didit.sdk.features.investigator.ui;

import me.didit.sdk.ui.components.FlowShellKt;

import unnamed.BankStepState;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ThreeArgFunction;
import unnamed.Unit;

final class ComposableSingletons$InvestigatorScreensKt$1 implements ThreeArgFunction {
    public static final ComposableSingletons$InvestigatorScreensKt$1 INSTANCE = new ComposableSingletons$InvestigatorScreensKt$1();

    @Override // unnamed.ThreeArgFunction
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((BankStepState) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(BankStepState bankStepState, Composer composer, int i) {
        // Masking with 17 tests bits 0 and 4. Only when bit 4 is set and bit 0 is clear, as in i =
        // 16, may an idle composer skip drawing.
        if ((i & 17) == 16) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // The spinner call receives 56 and 3 as its first two float arguments, and the flags
        // integer from this body is not forwarded.
        FlowShellKt.FlowSpinner_JH7Rf_E(56.0f, 3.0f, 0L, 0L, composer, 54, 12);
    }
}
