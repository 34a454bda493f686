/*
 * A composable callback that draws the back-arrow icon through IconView.render. It uses the
 * localized go-back string as the content description and the default tint, unless recomposition
 * can be skipped. The untyped invoke unboxes the flags and calls the typed body.
 */
package me.didit.sdk.ui.components;

import me.didit.sdk.R;

import unnamed.AuthHelpers;
import unnamed.ComposeDefaults;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Func2;
import unnamed.IconBrushDefaults;
import unnamed.IconView;
import unnamed.ImageVectorHolder;
import unnamed.StringResources;
import unnamed.Unit;

final class ComposableSingletons$CameraCardKt$1 implements Func2 {
    public static final ComposableSingletons$CameraCardKt$1 INSTANCE = new ComposableSingletons$CameraCardKt$1();

    public ComposableSingletons$CameraCardKt$1() {}

    public final void invoke(Composer composer, int changed) {
        // Returns early without drawing only when changed & 3 equals 2 (bit 1 set, bit 0 clear)
        // and the composer is skipping. Any other flag value draws the icon.
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        ImageVectorHolder arrowBackIcon = AuthHelpers.arrowBackIcon();
        String contentDescription = StringResources.stringResource(composer, R.string.common_go_back);
        long tint = IconBrushDefaults.defaultTint;
        // This value of 23 is passed with ComposeDefaults.INSTANCE to d.o, and the result is given
        // to the render call.
        float size = 23;
        IconView.render(arrowBackIcon, contentDescription, androidx.compose.foundation.layout.d.o(ComposeDefaults.INSTANCE, size), tint, composer, 3456, 0);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
