/*
 * Supplies one shared composable body that draws the cancel icon. Its content description is the
 * common_cancel string, its tint is the theme's surface1 colour, and its modifier is the default
 * modifier passed through androidx.compose.foundation.layout.d.o with 17.
 */
package me.didit.sdk.features.document.components;

import me.didit.sdk.R;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.BinaryFunction;
import unnamed.CancelIcon;
import unnamed.ComposeDefaults;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.IconView;
import unnamed.ImageVectorHolder;
import unnamed.StringResources;
import unnamed.Unit;

final class ComposableSingletons$CountrySelectionModalKt$1 implements BinaryFunction {
    public static final ComposableSingletons$CountrySelectionModalKt$1 INSTANCE = new ComposableSingletons$CountrySelectionModalKt$1();

    public ComposableSingletons$CountrySelectionModalKt$1() {
    }

    public final void invoke(Composer composer, int i) {
        // The icon is drawn unless i & 3 equals 2 and the composer is skipping. For example, i=2
        // while skipping jumps to the group end, and i=0 draws.
        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            ImageVectorHolder icon = CancelIcon.get();
            // The tint is read from ThemeManager on each drawn pass rather than held in this
            // singleton.
            long surface1_0d7_KjU = ThemeManager.INSTANCE.getSurface1_0d7_KjU();
            // Icon, description, modifier and tint are passed in that order, followed by the
            // composer and 384 and 0 as the trailing int arguments.
            IconView.render(icon, StringResources.stringResource(composer, R.string.common_cancel), androidx.compose.foundation.layout.d.o(ComposeDefaults.modifier, 17), surface1_0d7_KjU, composer, 384, 0);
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
