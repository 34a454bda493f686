/*
 * Supplies one shared two-argument composable callback that shows the error_title string as text.
 * The typed invoke either draws or skips, and the Object overload only adapts the arguments.
 */
package me.didit.sdk.features.document.ui;

import me.didit.sdk.R;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.StringResources;
import unnamed.TextStyleRenderer;
import unnamed.Unit;

final class ComposableSingletons$DocumentUploadScreenKt$5 implements BinaryFunction {
    public static final ComposableSingletons$DocumentUploadScreenKt$5 INSTANCE = new ComposableSingletons$DocumentUploadScreenKt$5();

    public ComposableSingletons$DocumentUploadScreenKt$5() {
        
    }

    public final void invoke(Composer $composer, int $changed) {
        // Draws unless the low two bits of $changed are 2 and getSkipping() is true. For example,
        // $changed 0 always draws.
        if (($changed & 3) != 2 || !((ComposerImpl) $composer).getSkipping()) {
            TextStyleRenderer.text(StringResources.stringResource($composer, R.string.error_title), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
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
