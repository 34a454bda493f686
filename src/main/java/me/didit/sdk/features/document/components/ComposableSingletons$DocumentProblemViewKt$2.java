/*
 * Supplies one shared composable body that draws a ProblemMark using the ic_vf_alert drawable in
 * the REVIEW tone.
 */
package me.didit.sdk.features.document.components;

import me.didit.sdk.R;
import me.didit.sdk.ui.components.ProblemScreenKt;
import me.didit.sdk.ui.components.ProblemTone;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Unit;

final class ComposableSingletons$DocumentProblemViewKt$2 implements BinaryFunction {
    public static final ComposableSingletons$DocumentProblemViewKt$2 INSTANCE = new ComposableSingletons$DocumentProblemViewKt$2();

    public ComposableSingletons$DocumentProblemViewKt$2() {
    }

    public final void invoke(Composer composer, int i) {
        // Draws unless i & 3 equals 2 and the composer is skipping. For example, i=2 while
        // skipping jumps to the group end, and i=0 draws.
        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // Drawable, tone and 0.0f are followed by the composer and 48 and 4 as the trailing
            // int arguments.
            ProblemScreenKt.ProblemMark_6a0pyJM(R.drawable.ic_vf_alert, ProblemTone.REVIEW, 0.0f, composer, 48, 4);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }

    /**
     * Generic entry point that casts, unboxes, delegates and returns Unit.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
