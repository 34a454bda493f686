/*
 * Renders the start-access spinner as composable content, using the same skip test as the other
 * renderers here but passing 48 instead of 56 as the first spinner argument.
 */
package me.didit.sdk.ui.screens;

import me.didit.sdk.ui.components.FlowShellKt;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Unit;

final class StartAccessSpinner implements BinaryFunction {
    public static final StartAccessSpinner INSTANCE = new StartAccessSpinner();

    public StartAccessSpinner() {
    }

    public final void invoke(Composer composer, int i) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // Drawn when i & 3 is not 2, for example i = 1, or when the composer cannot skip.
            FlowShellKt.FlowSpinner_JH7Rf_E(48.0f, 3.0f, 0L, 0L, composer, 54, 12);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
