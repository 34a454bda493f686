/*
 * A stateless composable body, shared through INSTANCE, that draws
 * FaceIntroScreenKt.FlashColourChips unless the composer lets it skip. The typed invoke does the
 * work, and the generic invoke unboxes its arguments, delegates to it and returns Unit.
 */
package me.didit.sdk.features.face.ui;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Unit;

final class ComposableSingletons$FaceIntroScreenKt$1 implements BinaryFunction {
    public static final ComposableSingletons$FaceIntroScreenKt$1 INSTANCE = new ComposableSingletons$FaceIntroScreenKt$1();

    public ComposableSingletons$FaceIntroScreenKt$1() {
    }

    public final void invoke(Composer composer, int changed) {
        // Nothing changed and the composer can skip: leave the group as it is.
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // Passes 0 as the changed flags, so FlashColourChips receives no stability information
        // from this caller.
        FaceIntroScreenKt.FlashColourChips(composer, 0);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
