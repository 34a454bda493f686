/*
 * Supplies one shared composable callback that draws a ProblemMark with the ic_vf_settings
 * drawable, ProblemTone.NEUTRAL and 72.0F. The Object overload casts its arguments and returns
 * Unit.INSTANCE.
 */
package me.didit.sdk.features.document.ui;

import me.didit.sdk.R;
import me.didit.sdk.ui.components.ProblemScreenKt;
import me.didit.sdk.ui.components.ProblemTone;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Unit;

final class ComposableSingletons$DocumentSelectionScreenKt$1 implements BinaryFunction {
    public static final ComposableSingletons$DocumentSelectionScreenKt$1 INSTANCE = new ComposableSingletons$DocumentSelectionScreenKt$1();

    public ComposableSingletons$DocumentSelectionScreenKt$1() {
        
    }

    public final void invoke(Composer $composer, int $changed) {
        // Draws unless ($changed & 3) is 2 and getSkipping() is true. For example, $changed 2 with
        // skipping on skips, while $changed 3 draws.
        if (($changed & 3) != 2 || !((ComposerImpl) $composer).getSkipping()) {
            // Every argument except $composer is a constant, so the mark looks the same on each
            // pass.
            ProblemScreenKt.ProblemMark_6a0pyJM(R.drawable.ic_vf_settings, ProblemTone.NEUTRAL, 72.0F, $composer, 432, 0);
        } else {
            ((ComposerImpl) $composer).skipToGroupEnd();
        }
    }

    @Override // unnamed.BinaryFunction
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
