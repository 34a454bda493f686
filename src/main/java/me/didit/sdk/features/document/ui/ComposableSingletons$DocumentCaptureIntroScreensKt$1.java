/*
 * Supplies one shared, stateless two-argument composable callback that draws nothing. Its only
 * action is to jump to the group end when the composer allows skipping.
 */
package me.didit.sdk.features.document.ui;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Unit;

final class ComposableSingletons$DocumentCaptureIntroScreensKt$1 implements BinaryFunction {
    public static final ComposableSingletons$DocumentCaptureIntroScreensKt$1 INSTANCE = new ComposableSingletons$DocumentCaptureIntroScreensKt$1();

    public ComposableSingletons$DocumentCaptureIntroScreensKt$1() {
        
    }

    /**
     * Skips only when the low two bits of $changed equal 2 and getSkipping() is true: $changed 2
     * skips, while $changed 0 or 1 returns without emitting anything.
     */
    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && ((ComposerImpl) $composer).getSkipping()) {
            ((ComposerImpl) $composer).skipToGroupEnd();
        }
    }

    @Override // unnamed.BinaryFunction
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
