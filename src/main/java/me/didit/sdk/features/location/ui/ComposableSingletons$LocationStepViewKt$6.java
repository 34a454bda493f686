/*
 * Shows a loading spinner, called with 56.0f and 3.0f, in place of step content; the step state
 * argument is not read, and the shared instance is wrapped as lambda_5.
 */
package me.didit.sdk.features.location.ui;

import me.didit.sdk.ui.components.FlowShellKt;

import unnamed.BankStepState;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ThreeArgFunction;
import unnamed.Unit;

final class ComposableSingletons$LocationStepViewKt$6 implements ThreeArgFunction {
    public static final ComposableSingletons$LocationStepViewKt$6 INSTANCE = new ComposableSingletons$LocationStepViewKt$6();

    public ComposableSingletons$LocationStepViewKt$6() {
    }

    public final void invoke(BankStepState VfLoading, Composer composer, int i) {
        // Tests mask 17 rather than 3: i = 16 gives 16 and may skip when the composer is skipping,
        // while i = 17 always draws the spinner.
        if ((i & 17) == 16 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            FlowShellKt.FlowSpinner_JH7Rf_E(56.0f, 3.0f, 0L, 0L, composer, 54, 12);
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((BankStepState) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
