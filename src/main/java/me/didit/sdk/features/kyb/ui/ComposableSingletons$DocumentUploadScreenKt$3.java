/*
 * Renders the document_photo_library string through TextStyleRenderer.text with no color or style,
 * as a shared three-argument body for a RowContentScope.
 */
package me.didit.sdk.features.kyb.ui;

import me.didit.sdk.R;

import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ResourceStrings;
import unnamed.RowContentScope;
import unnamed.TextStyleRenderer;
import unnamed.ThreeArgFunction;
import unnamed.Unit;

final class ComposableSingletons$DocumentUploadScreenKt$3 implements ThreeArgFunction {
    public static final ComposableSingletons$DocumentUploadScreenKt$3 INSTANCE = new ComposableSingletons$DocumentUploadScreenKt$3();

    public ComposableSingletons$DocumentUploadScreenKt$3() {
    }

    public final void invoke(RowContentScope scope, Composer composer, int changed) {
        // getClass() throws NullPointerException on a null scope before any other work is done.
        scope.getClass();
        // Skips only when bits 0 and 4 of changed read exactly 16 and D() returns true; any other
        // combination draws the label.
        if ((changed & 17) == 16) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.D()) {
                composerImpl.U();
                return;
            }
        }
        // Color is left at 0L and style at null, which is paired with the mask 131070 rather than
        // the 65530 used where both are given.
        TextStyleRenderer.text(ResourceStrings.string(composer, R.string.document_photo_library), null, 0L, 0L, null, 0L, null, null, 0L, 0, false,
                0, 0, null, composer, 0, 0, 131070);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowContentScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
