/*
 * Supplies one shared composable body that draws a ProblemMark using the ic_vf_ban drawable in the
 * NEUTRAL tone.
 */
package me.didit.sdk.features.document.components;

import me.didit.sdk.R;
import me.didit.sdk.ui.components.ProblemScreenKt;
import me.didit.sdk.ui.components.ProblemTone;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Unit;

final class ComposableSingletons$DocumentProblemViewKt$4 implements BinaryFunction {
    public static final ComposableSingletons$DocumentProblemViewKt$4 INSTANCE = new ComposableSingletons$DocumentProblemViewKt$4();

    public ComposableSingletons$DocumentProblemViewKt$4() {
    }

    public final void invoke(Composer composer, int i) {
        // Draws unless i & 3 equals 2 and the composer is skipping. For example, i=2 while
        // skipping skips, and i=0 draws.
        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // Differs from lambda 2 of this group only in drawable and tone. The 0.0f, 48 and 4
            // arguments are the same.
            ProblemScreenKt.ProblemMark_6a0pyJM(R.drawable.ic_vf_ban, ProblemTone.NEUTRAL, 0.0f, composer, 48, 4);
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
