/*
 * Draws nothing for its BankStepState argument, with the same body as the first FlowShell
 * callback. getClass rejects a null state, and skipToGroupEnd runs only when bit 4 of changed is
 * set, bit 0 is clear and the composer is skipping: 16 or 18 qualifies, 17 does not.
 */
package me.didit.sdk.ui.components;

import unnamed.BankStepState;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Func3;
import unnamed.Unit;

final class ComposableSingletons$FlowShellKt$2 implements Func3 {
    public static final ComposableSingletons$FlowShellKt$2 INSTANCE = new ComposableSingletons$FlowShellKt$2();

    public ComposableSingletons$FlowShellKt$2() {}

    public final void invoke(BankStepState BankDetector, Composer composer, int changed) {
        BankDetector.getClass();
        if ((changed & 0x11) == 16) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((BankStepState) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
