/*
 * Supplies one shared three-argument composable callback that shows the document_browse_files
 * string as text inside a ColumnScope. Its skip test and text call match the photo-library
 * callback, with a different string resource.
 */
package me.didit.sdk.features.document.ui;

import me.didit.sdk.R;

import unnamed.ColumnScope;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.StringResources;
import unnamed.TextStyleRenderer;
import unnamed.ThreeArgFunction;
import unnamed.Unit;

final class ComposableSingletons$DocumentUploadScreenKt$2 implements ThreeArgFunction {
    public static final ComposableSingletons$DocumentUploadScreenKt$2 INSTANCE = new ComposableSingletons$DocumentUploadScreenKt$2();

    public ComposableSingletons$DocumentUploadScreenKt$2() {
        
    }

    public final void invoke(ColumnScope $this$PhotoChoiceRow, Composer $composer, int $changed) {
        // Using mask 17, $changed 48 gives 16 and may skip, while $changed 49 gives 17 and always
        // draws.
        if (($changed & 17) != 16 || !((ComposerImpl) $composer).getSkipping()) {
            TextStyleRenderer.text(StringResources.stringResource($composer, R.string.document_browse_files), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
        } else {
            ((ComposerImpl) $composer).skipToGroupEnd();
        }
    }

    @Override // unnamed.ThreeArgFunction
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // A first argument that is not a ColumnScope, or a third that is not a Number, makes these
        // casts throw ClassCastException before anything is drawn.
        invoke((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
