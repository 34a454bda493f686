/*
 * Supplies one shared composable callback that draws an icon from the ic_camera_switch drawable
 * with the default tint from IconBrushDefaults. Nothing is drawn when the skip condition in the
 * typed invoke holds, and in that case the composer jumps to the group end.
 */
package me.didit.sdk.features.document.ui;

import androidx.compose.foundation.layout.d;

import me.didit.sdk.R;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ComposeDefaults;
import unnamed.IconBrushDefaults;
import unnamed.IconKt;
import unnamed.Painter;
import unnamed.PainterResources;
import unnamed.Unit;

final class ComposableSingletons$DocumentCaptureScreenKt$1 implements BinaryFunction {
    public static final ComposableSingletons$DocumentCaptureScreenKt$1 INSTANCE = new ComposableSingletons$DocumentCaptureScreenKt$1();

    public ComposableSingletons$DocumentCaptureScreenKt$1() {
        
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 3) != 2 || !((ComposerImpl) $composer).getSkipping()) {
            // Resolves the painter through PainterResources on every pass that draws, so it is
            // reloaded on each call that does not skip.
            Painter painter = PainterResources.painterResource(R.drawable.ic_camera_switch, $composer, 0);
            long tint = IconBrushDefaults.Tint;
            // Passes null as the second argument and builds the modifier by passing
            // ComposeDefaults.Modifier and 22.0F to d.o. The remaining arguments are constants, so
            // the icon is the same on each pass.
            IconKt.Icon(painter, null, d.o(ComposeDefaults.Modifier, 22.0F), tint, $composer, 3504);
        } else {
            ((ComposerImpl) $composer).skipToGroupEnd();
        }
    }

    @Override // unnamed.BinaryFunction
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
