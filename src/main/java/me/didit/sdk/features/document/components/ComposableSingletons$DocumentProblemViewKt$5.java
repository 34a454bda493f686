/*
 * Supplies one shared composable body that draws a ChoiceTile with the ic_vf_upload drawable and 0
 * as its change flags.
 */
package me.didit.sdk.features.document.components;

import me.didit.sdk.R;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Unit;

final class ComposableSingletons$DocumentProblemViewKt$5 implements BinaryFunction {
    public static final ComposableSingletons$DocumentProblemViewKt$5 INSTANCE = new ComposableSingletons$DocumentProblemViewKt$5();

    public ComposableSingletons$DocumentProblemViewKt$5() {
    }

    public final void invoke(Composer composer, int i) {
        // Draws unless i & 3 equals 2 and the composer is skipping. For example, i=2 while
        // skipping skips, and i=3 draws.
        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            ChooseIdScreenKt.ChoiceTile(R.drawable.ic_vf_upload, composer, 0);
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
