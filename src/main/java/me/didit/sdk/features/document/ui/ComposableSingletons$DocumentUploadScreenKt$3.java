/*
 * Supplies one shared two-argument composable callback that shows the document_upload_from string
 * as text. It uses the two-bit skip test because it receives no scope argument.
 */
package me.didit.sdk.features.document.ui;

import me.didit.sdk.R;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.StringResources;
import unnamed.TextStyleRenderer;
import unnamed.Unit;

final class ComposableSingletons$DocumentUploadScreenKt$3 implements BinaryFunction {
    public static final ComposableSingletons$DocumentUploadScreenKt$3 INSTANCE = new ComposableSingletons$DocumentUploadScreenKt$3();

    public ComposableSingletons$DocumentUploadScreenKt$3() {
        
    }

    public final void invoke(Composer $composer, int $changed) {
        // Skips only when ($changed & 3) is 2 and the composer is skipping. For example, $changed
        // 10 gives 2 and may skip.
        if (($changed & 3) != 2 || !((ComposerImpl) $composer).getSkipping()) {
            TextStyleRenderer.text(StringResources.stringResource($composer, R.string.document_upload_from), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
        } else {
            ((ComposerImpl) $composer).skipToGroupEnd();
        }
    }

    @Override // unnamed.BinaryFunction
    public Object invoke(Object obj, Object obj2) {
        // Casts the arguments to Composer and Number and returns Unit.INSTANCE. Any other argument
        // types throw ClassCastException.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
