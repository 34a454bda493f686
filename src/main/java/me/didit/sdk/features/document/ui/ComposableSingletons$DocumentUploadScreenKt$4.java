/*
 * Supplies one shared three-argument composable callback that shows the common_ok string as text,
 * with a ColumnScope as its first argument. Its skip test uses mask 17 and value 16, as in the
 * other scoped callbacks.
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

final class ComposableSingletons$DocumentUploadScreenKt$4 implements ThreeArgFunction {
    public static final ComposableSingletons$DocumentUploadScreenKt$4 INSTANCE = new ComposableSingletons$DocumentUploadScreenKt$4();

    public ComposableSingletons$DocumentUploadScreenKt$4() {
        
    }

    public final void invoke(ColumnScope $this$Atom, Composer $composer, int $changed) {
        // $changed 16 with skipping on jumps to the group end. Any value where bit 0 is set or bit
        // 4 is clear draws the text.
        if (($changed & 17) != 16 || !((ComposerImpl) $composer).getSkipping()) {
            // The string is looked up again on every pass that draws, and the remaining text
            // arguments are constants.
            TextStyleRenderer.text(StringResources.stringResource($composer, R.string.common_ok), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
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
