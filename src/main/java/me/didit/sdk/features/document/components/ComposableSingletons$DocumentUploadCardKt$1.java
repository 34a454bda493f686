/*
 * Supplies one shared composable body that draws the delete icon. Its content description is the
 * common_remove string and its tint is the theme's pill text colour.
 */
package me.didit.sdk.features.document.components;

import me.didit.sdk.R;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.IconView;
import unnamed.StringResources;
import unnamed.UiHelpers;
import unnamed.Unit;

final class ComposableSingletons$DocumentUploadCardKt$1 implements BinaryFunction {
    public static final ComposableSingletons$DocumentUploadCardKt$1 INSTANCE = new ComposableSingletons$DocumentUploadCardKt$1();

    public ComposableSingletons$DocumentUploadCardKt$1() {
    }

    public final void invoke(Composer composer, int i) {
        // Draws unless i & 3 equals 2 and the composer is skipping. For example, i=2 while
        // skipping jumps to the group end, and i=0 draws.
        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // A null modifier is passed, and 0 and 4 are the trailing int arguments. The tint is
            // read from ThemeManager on each drawn pass.
            IconView.render(UiHelpers.deleteIcon(), StringResources.stringResource(composer, R.string.common_remove), null, ThemeManager.INSTANCE.getPillText_0d7_KjU(), composer, 0, 4);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }

    /**
     * Generic entry point that casts the composer, unboxes the flags, delegates and returns Unit.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
