/*
 * A composable body with no content, shared through INSTANCE. When the low two bits of changed are
 * 2 and the composer is skipping, it calls skipToGroupEnd. Otherwise it does nothing. The generic
 * invoke unboxes its arguments and returns Unit.
 */
package me.didit.sdk.features.face.ui;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Unit;

final class ComposableSingletons$FaceIntroScreenKt$2 implements BinaryFunction {
    public static final ComposableSingletons$FaceIntroScreenKt$2 INSTANCE = new ComposableSingletons$FaceIntroScreenKt$2();

    public ComposableSingletons$FaceIntroScreenKt$2() {
    }

    public final void invoke(Composer composer, int changed) {
        // Empty content: only skips when the composer allows it.
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
