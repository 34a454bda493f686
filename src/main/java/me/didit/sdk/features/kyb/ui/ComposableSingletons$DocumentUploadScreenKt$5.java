/*
 * Renders the document_upload_from string as plain text with no color or style, as a shared body
 * that takes only a composer and a change mask.
 */
package me.didit.sdk.features.kyb.ui;

import me.didit.sdk.R;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ResourceStrings;
import unnamed.TextStyleRenderer;
import unnamed.Unit;

final class ComposableSingletons$DocumentUploadScreenKt$5 implements BinaryFunction {
    public static final ComposableSingletons$DocumentUploadScreenKt$5 INSTANCE = new ComposableSingletons$DocumentUploadScreenKt$5();

    public ComposableSingletons$DocumentUploadScreenKt$5() {
    }

    public final void invoke(Composer composer, int changed) {
        // Here the skip test uses the low two bits (mask 3) rather than 17, because this body has
        // no scope parameter.
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.D()) {
                composerImpl.U();
                return;
            }
        }
        TextStyleRenderer.text(ResourceStrings.string(composer, R.string.document_upload_from), null, 0L, 0L, null, 0L, null, null, 0L, 0, false,
                0, 0, null, composer, 0, 0, 131070);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Casts the composer, unboxes the mask through Number, and always returns Unit.a.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
