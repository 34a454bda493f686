/*
 * Renders a neutral-tone flow mark with the ic_flow_timer drawable as composable content; it
 * matches the rotate mark except for the drawable, so both icons share the tone and the 30 passed
 * as the third argument.
 */
package me.didit.sdk.ui.screens;

import me.didit.sdk.R;
import me.didit.sdk.ui.components.FlowMarkTone;
import me.didit.sdk.ui.components.FlowShellKt;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Unit;

final class StartAccessTimerMark implements BinaryFunction {
    public static final StartAccessTimerMark INSTANCE = new StartAccessTimerMark();

    public StartAccessTimerMark() {
    }

    public final void invoke(Composer composer, int i) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            FlowShellKt.FlowMark_UuyPYSY(FlowMarkTone.NEUTRAL, R.drawable.ic_flow_timer, 30.0f, 0.0f, composer, 390, 8);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A changed value that is not a Number throws ClassCastException before anything is drawn;
        // otherwise the result is always Unit.INSTANCE.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
