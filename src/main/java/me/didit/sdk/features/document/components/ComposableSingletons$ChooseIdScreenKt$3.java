/*
 * Supplies one shared composable body, taking the composer and change flags, that draws a
 * ChoiceTile with the ic_vf_id_card drawable.
 */
package me.didit.sdk.features.document.components;

import me.didit.sdk.R;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Unit;

final class ComposableSingletons$ChooseIdScreenKt$3 implements BinaryFunction {
    public static final ComposableSingletons$ChooseIdScreenKt$3 INSTANCE = new ComposableSingletons$ChooseIdScreenKt$3();

    public ComposableSingletons$ChooseIdScreenKt$3() {
    }

    public final void invoke(Composer composer, int i) {
        // The tile is drawn unless i & 3 equals 2 and the composer is skipping. For example, i=2
        // while skipping skips, and i=1 draws.
        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            ChooseIdScreenKt.ChoiceTile(R.drawable.ic_vf_id_card, composer, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }

    /**
     * Generic entry point that casts the composer, unboxes the flags, delegates and returns Unit.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
