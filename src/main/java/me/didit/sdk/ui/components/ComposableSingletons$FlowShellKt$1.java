/*
 * A three-argument callback over a BankStepState that draws nothing. It throws
 * NullPointerException on a null state, and otherwise only calls skipToGroupEnd when changed &
 * 0x11 equals 16 and the composer is skipping. The untyped invoke casts, unboxes and delegates.
 */
package me.didit.sdk.ui.components;

import unnamed.BankStepState;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Func3;
import unnamed.Unit;

final class ComposableSingletons$FlowShellKt$1 implements Func3 {
    public static final ComposableSingletons$FlowShellKt$1 INSTANCE = new ComposableSingletons$FlowShellKt$1();

    public ComposableSingletons$FlowShellKt$1() {}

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
