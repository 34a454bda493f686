/*
 * A composable body, shared through INSTANCE, that draws the back-arrow icon with content
 * description "Back" at size argument 23.0f. It skips when the low two bits of changed are 2 and
 * the composer is skipping. The generic invoke unboxes its arguments and returns Unit.
 */
package me.didit.sdk.features.face.ui;

import androidx.compose.foundation.layout.d;

import unnamed.BinaryFunction;
import unnamed.ComposeDefaults;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.IconBrushDefaults;
import unnamed.IconComposables;
import unnamed.ImageVectorHolder;
import unnamed.AuthHelpers;
import unnamed.Unit;

final class ComposableSingletons$PassiveFaceCaptureScreenKt$3 implements BinaryFunction {
    public static final ComposableSingletons$PassiveFaceCaptureScreenKt$3 INSTANCE = new ComposableSingletons$PassiveFaceCaptureScreenKt$3();

    public ComposableSingletons$PassiveFaceCaptureScreenKt$3() {
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        ImageVectorHolder icon = AuthHelpers.arrowBackIcon();
        long tint = IconBrushDefaults.unspecified;
        // Unlike the camera-switch icon, this one carries a content description, so accessibility
        // services announce it as "Back". The tint is IconBrushDefaults.unspecified.
        IconComposables.icon(icon, "Back", d.o(ComposeDefaults.INSTANCE, 23.0f), tint, composer, 3504, 0);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
