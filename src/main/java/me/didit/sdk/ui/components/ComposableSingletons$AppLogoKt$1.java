/*
 * A four-argument composable callback that emits nothing. It only rejects null scope or state
 * arguments and may skip to the end of its group. The untyped invoke casts its arguments, unboxes
 * the flags and delegates to the typed body.
 */
package me.didit.sdk.ui.components;

import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Func4;
import unnamed.TransitionScope;
import unnamed.TransitionState;
import unnamed.Unit;

final class ComposableSingletons$AppLogoKt$1 implements Func4 {
    public static final ComposableSingletons$AppLogoKt$1 INSTANCE = new ComposableSingletons$AppLogoKt$1();

    public ComposableSingletons$AppLogoKt$1() {}

    public final void invoke(TransitionScope transitionScope, TransitionState transitionState, Composer composer, int changed) {
        transitionScope.getClass();
        transitionState.getClass();
        // Skips only when changed & 0x81 equals 128 (bit 7 set, bit 0 clear) and the composer
        // reports that it is skipping.
        if ((changed & 0x81) == 128) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
        }
    }

    @Override
    public Object invoke(Object transitionScope, Object transitionState, Object composer, Object changed) {
        invoke((TransitionScope) transitionScope, (TransitionState) transitionState, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
