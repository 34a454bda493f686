/*
 * Supplies one shared lazy-list item body that draws a spacer used as a divider. Its background is
 * the theme's surface1 colour at 0.2 alpha in the DEFAULT shape, applied to a modifier chain built
 * from the default modifier.
 */
package me.didit.sdk.features.document.components;

import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.BackgroundShapes;
import unnamed.ComposeDefaults;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.IconBrushDefaults;
import unnamed.SpacerView;
import unnamed.ThreeArgFunction;
import unnamed.Unit;

final class ComposableSingletons$CountrySelectionModalKt$2 implements ThreeArgFunction {
    public static final ComposableSingletons$CountrySelectionModalKt$2 INSTANCE = new ComposableSingletons$CountrySelectionModalKt$2();

    public ComposableSingletons$CountrySelectionModalKt$2() {
    }

    public final void invoke(androidx.compose.foundation.lazy.a itemScope, Composer composer, int i) {
        // Draws unless i masked with 17 equals 16 and the composer is skipping. For example, i=16
        // while skipping skips, and i=17 draws. The modifier chain is built innermost first: 1.0f,
        // then 0.0f and 4.0f with 1, then 1.5f, then the faded colour and shape.
        if ((i & 17) != 16 || !((ComposerImpl) composer).getSkipping()) {
            // Thin divider line between list entries
            SpacerView.render(composer, androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.g(androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.d.e(ComposeDefaults.modifier, 1.0f), 0.0f, 4.0f, 1), 1.5f), IconBrushDefaults.withAlpha(0.2f, ThemeManager.INSTANCE.getSurface1_0d7_KjU()), BackgroundShapes.DEFAULT));
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }

    /**
     * Generic entry point that casts the lazy item scope and composer, unboxes the flags,
     * delegates and returns Unit.
     */
    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        invoke((androidx.compose.foundation.lazy.a) receiver, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
