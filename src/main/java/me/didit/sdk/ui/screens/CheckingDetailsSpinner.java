/*
 * Draws a fixed spinner as composable content: the typed invoke either renders it or skips to the
 * group end, and the generic invoke adapts untyped arguments to it.
 */
package me.didit.sdk.ui.screens;

import me.didit.sdk.ui.components.FlowShellKt;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Unit;

final class CheckingDetailsSpinner implements BinaryFunction {
    public static final CheckingDetailsSpinner INSTANCE = new CheckingDetailsSpinner();

    public CheckingDetailsSpinner() {
    }

    public final void invoke(Composer composer, int i) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // Reached when the low two bits of i are not 2, for example i = 0, or when the
            // composer is not skipping; 56 and 3 are the spinner's first two arguments.
            FlowShellKt.FlowSpinner_JH7Rf_E(56.0f, 3.0f, 0L, 0L, composer, 54, 12);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Casts changed to Number, so a non-numeric argument throws ClassCastException; the result
        // is always Unit.INSTANCE.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
