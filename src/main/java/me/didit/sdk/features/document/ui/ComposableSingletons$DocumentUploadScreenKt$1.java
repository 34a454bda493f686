/*
 * Supplies one shared three-argument composable callback that shows the document_photo_library
 * string as text inside a ColumnScope. The Object overload casts its three arguments in order:
 * ColumnScope, Composer and Number.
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

final class ComposableSingletons$DocumentUploadScreenKt$1 implements ThreeArgFunction {
    public static final ComposableSingletons$DocumentUploadScreenKt$1 INSTANCE = new ComposableSingletons$DocumentUploadScreenKt$1();

    public ComposableSingletons$DocumentUploadScreenKt$1() {
        
    }

    public final void invoke(ColumnScope $this$PhotoChoiceRow, Composer $composer, int $changed) {
        // Unlike the two-argument callbacks, this test uses mask 17 and value 16. $changed 16 with
        // skipping on jumps to the group end, while $changed 17 or 0 draws.
        if (($changed & 17) != 16 || !((ComposerImpl) $composer).getSkipping()) {
            // Resolves the string through StringResources on each pass that draws. Only the string
            // and $composer vary among the text arguments.
            TextStyleRenderer.text(StringResources.stringResource($composer, R.string.document_photo_library), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
        } else {
            ((ComposerImpl) $composer).skipToGroupEnd();
        }
    }

    @Override // unnamed.ThreeArgFunction
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
