/*
 * Supplies one shared, stateless composable callback that draws a ChoiceTile with the ic_vf_upload
 * drawable. The Object overload casts its arguments to Composer and Number, so any other argument
 * type throws ClassCastException.
 */
package me.didit.sdk.features.document.ui;

import me.didit.sdk.R;
import me.didit.sdk.features.document.components.ChooseIdScreenKt;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Unit;

final class ComposableSingletons$DocumentCaptureIntroScreensKt$3 implements BinaryFunction {
    public static final ComposableSingletons$DocumentCaptureIntroScreensKt$3 INSTANCE = new ComposableSingletons$DocumentCaptureIntroScreensKt$3();

    public ComposableSingletons$DocumentCaptureIntroScreensKt$3() {
        
    }

    public final void invoke(Composer $composer, int $changed) {
        // The mask 3 keeps the two lowest bits: $changed 6 gives 2 and may skip, while $changed 5
        // gives 1 and always draws the tile.
        if (($changed & 3) != 2 || !((ComposerImpl) $composer).getSkipping()) {
            ChooseIdScreenKt.ChoiceTile(R.drawable.ic_vf_upload, $composer, 0);
            return;
        }
        ((ComposerImpl) $composer).skipToGroupEnd();
    }

    @Override // unnamed.BinaryFunction
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
