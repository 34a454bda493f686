/*
 * A composable body, shared through INSTANCE, that draws the camera-switch icon from
 * R.drawable.ic_camera_switch at size argument 23.0f. It skips when the low two bits of changed
 * are 2 and the composer is skipping.
 */
package me.didit.sdk.features.face.ui;

import androidx.compose.foundation.layout.d;

import me.didit.sdk.R;

import unnamed.BinaryFunction;
import unnamed.ComposeDefaults;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.IconBrushDefaults;
import unnamed.IconComposables;
import unnamed.IconResources;
import unnamed.Painter;
import unnamed.Unit;

final class ComposableSingletons$PassiveFaceCaptureScreenKt$1 implements BinaryFunction {
    public static final ComposableSingletons$PassiveFaceCaptureScreenKt$1 INSTANCE = new ComposableSingletons$PassiveFaceCaptureScreenKt$1();

    public ComposableSingletons$PassiveFaceCaptureScreenKt$1() {
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // The painter is resolved through the composer, so the drawable is loaded within the
        // composition rather than created separately on each call.
        Painter painter = IconResources.painterResource(R.drawable.ic_camera_switch, composer, 0);
        long tint = IconBrushDefaults.unspecified;
        // The content description is null, so accessibility services announce nothing for this
        // icon. The tint is IconBrushDefaults.unspecified.
        IconComposables.icon(painter, null, d.o(ComposeDefaults.INSTANCE, 23.0f), tint, composer, 3504);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
