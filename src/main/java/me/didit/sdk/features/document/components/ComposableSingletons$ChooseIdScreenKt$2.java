/*
 * Supplies one shared composable body, taking only the composer and its change flags, that draws a
 * ChoicePill labelled with the id_methods_wallet_coming_soon string resource.
 */
package me.didit.sdk.features.document.components;

import me.didit.sdk.R;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.StringResources;
import unnamed.Unit;

final class ComposableSingletons$ChooseIdScreenKt$2 implements BinaryFunction {
    public static final ComposableSingletons$ChooseIdScreenKt$2 INSTANCE = new ComposableSingletons$ChooseIdScreenKt$2();

    public ComposableSingletons$ChooseIdScreenKt$2() {
    }

    public final void invoke(Composer composer, int i) {
        // The pill is drawn unless the low two bits of i equal 2 and the composer is skipping. For
        // example, i=2 while skipping jumps to the group end, while i=0 or i=3 draws.
        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // The label is looked up through the composer on every drawn pass, and 0 is passed as
            // ChoicePill's own change flags.
            ChooseIdScreenKt.ChoicePill(StringResources.stringResource(composer, R.string.id_methods_wallet_coming_soon), composer, 0);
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
