/*
 * Supplies one shared, stateless composable callback that draws a ChoiceTile with the ic_vf_scan
 * drawable. The typed invoke does the work, and the Object overload adapts it to BinaryFunction by
 * casting and returning Unit.INSTANCE.
 */
package me.didit.sdk.features.document.ui;

import me.didit.sdk.R;
import me.didit.sdk.features.document.components.ChooseIdScreenKt;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Unit;

final class ComposableSingletons$DocumentCaptureIntroScreensKt$2 implements BinaryFunction {
    public static final ComposableSingletons$DocumentCaptureIntroScreensKt$2 INSTANCE = new ComposableSingletons$DocumentCaptureIntroScreensKt$2();

    public ComposableSingletons$DocumentCaptureIntroScreensKt$2() {
        
    }

    public final void invoke(Composer $composer, int $changed) {
        // Draws unless the low two bits of $changed are exactly 2 and the composer is skipping.
        // For example, $changed 2 with skipping on calls skipToGroupEnd, and $changed 0 always
        // draws the tile.
        if (($changed & 3) != 2 || !((ComposerImpl) $composer).getSkipping()) {
            ChooseIdScreenKt.ChoiceTile(R.drawable.ic_vf_scan, $composer, 0);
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
