/*
 * Renders the document_browse_files string as plain text with no color or style, as a shared
 * three-argument body for a RowContentScope.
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

final class ComposableSingletons$DocumentUploadScreenKt$4 implements ThreeArgFunction {
    public static final ComposableSingletons$DocumentUploadScreenKt$4 INSTANCE = new ComposableSingletons$DocumentUploadScreenKt$4();

    public ComposableSingletons$DocumentUploadScreenKt$4() {
    }

    public final void invoke(RowContentScope scope, Composer composer, int changed) {
        // Fails fast with NullPointerException when scope is null, even though nothing below reads
        // it.
        scope.getClass();
        // Drawing is bypassed only for a masked value of 16 from bits 0 and 4 together with D()
        // returning true.
        if ((changed & 17) == 16) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.D()) {
                composerImpl.U();
                return;
            }
        }
        // Uses the same all-defaults argument pattern and mask 131070 as the photo-library label,
        // so only the string resource differs.
        TextStyleRenderer.text(ResourceStrings.string(composer, R.string.document_browse_files), null, 0L, 0L, null, 0L, null, null, 0L, 0, false,
                0, 0, null, composer, 0, 0, 131070);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowContentScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
