/*
 * Supplies one shared composable body, with a ChooseWallet receiver, that draws nothing; its only
 * work is to let the composer skip the group.
 */
package me.didit.sdk.features.document.components;

import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ThreeArgFunction;
import unnamed.Unit;

final class ComposableSingletons$ChooseIdScreenKt$1 implements ThreeArgFunction {
    public static final ComposableSingletons$ChooseIdScreenKt$1 INSTANCE = new ComposableSingletons$ChooseIdScreenKt$1();

    public ComposableSingletons$ChooseIdScreenKt$1() {
    }

    /**
     * Skips only when i masked with 17 equals 16 and the composer reports skipping. For example,
     * i=16 while skipping jumps to the group end, while i=17 or i=0 falls through and does
     * nothing.
     */
    public final void invoke(ChooseWallet chooseWallet, Composer composer, int i) {
        if ((i & 17) == 16 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }

    /**
     * Generic entry point that casts each argument, unboxes the change flags, delegates to the
     * typed overload and returns Unit.
     */
    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        invoke((ChooseWallet) receiver, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
