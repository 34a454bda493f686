/*
 * Supplies one shared composable body that draws StepProgressHeader with a null first argument, 0
 * change flags and 1 as its final int. It draws the same as lambda 1 of this group but is
 * registered under its own wrapper.
 */
package me.didit.sdk.features.document.components;

import me.didit.sdk.ui.components.ProblemScreenKt;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Unit;

final class ComposableSingletons$DocumentProblemViewKt$3 implements BinaryFunction {
    public static final ComposableSingletons$DocumentProblemViewKt$3 INSTANCE = new ComposableSingletons$DocumentProblemViewKt$3();

    public ComposableSingletons$DocumentProblemViewKt$3() {
    }

    public final void invoke(Composer composer, int i) {
        // Draws unless i & 3 equals 2 and the composer is skipping. For example, i=2 while
        // skipping skips, and i=1 draws.
        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            ProblemScreenKt.StepProgressHeader(null, composer, 0, 1);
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
