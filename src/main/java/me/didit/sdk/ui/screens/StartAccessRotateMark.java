/*
 * Renders a neutral-tone flow mark with the ic_flow_rotate_cw drawable as composable content,
 * drawing only when the change flags or the composer's skipping state require it.
 */
package me.didit.sdk.ui.screens;

import me.didit.sdk.R;
import me.didit.sdk.ui.components.FlowMarkTone;
import me.didit.sdk.ui.components.FlowShellKt;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Unit;

final class StartAccessRotateMark implements BinaryFunction {
    public static final StartAccessRotateMark INSTANCE = new StartAccessRotateMark();

    public StartAccessRotateMark() {
    }

    public final void invoke(Composer composer, int i) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // Example: i = 2 with a skipping composer takes the else branch, while i = 0 or i = 1
            // draws the mark with 30 as its third argument.
            FlowShellKt.FlowMark_UuyPYSY(FlowMarkTone.NEUTRAL, R.drawable.ic_flow_rotate_cw, 30.0f, 0.0f, composer, 390, 8);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes changed through Number.intValue and returns Unit.INSTANCE so the object meets
        // the generic two-argument function contract.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
