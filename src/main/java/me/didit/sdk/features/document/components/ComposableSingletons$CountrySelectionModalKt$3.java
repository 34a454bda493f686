/*
 * Supplies one shared lazy-list item body that shows the doc_country_all string in upper case as a
 * header. The header uses the FlowType label style and the current FlowColors subtle text colour.
 */
package me.didit.sdk.features.document.components;

import java.util.Locale;

import me.didit.sdk.R;
import me.didit.sdk.ui.theme.FlowColors;
import me.didit.sdk.ui.theme.FlowType;

import unnamed.ComposeDefaults;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.StringResources;
import unnamed.TextStyleRenderer;
import unnamed.ThreeArgFunction;
import unnamed.Unit;

final class ComposableSingletons$CountrySelectionModalKt$3 implements ThreeArgFunction {
    public static final ComposableSingletons$CountrySelectionModalKt$3 INSTANCE = new ComposableSingletons$CountrySelectionModalKt$3();

    public ComposableSingletons$CountrySelectionModalKt$3() {
    }

    public final void invoke(androidx.compose.foundation.lazy.a itemScope, Composer composer, int i) {
        // Draws unless i & 17 equals 16 and the composer is skipping. For example, i=16 while
        // skipping skips, and i=0 draws.
        if ((i & 17) != 16 || !((ComposerImpl) composer).getSkipping()) {
            // Locale.ROOT keeps the upper-casing the same on every device locale, so
            // locale-specific case rules, such as the Turkish dotted i, do not change the header.
            String upperCase = StringResources.stringResource(composer, R.string.doc_country_all).toUpperCase(Locale.ROOT);
            // Text, a modifier built with 0/8/0/4 and 5, the colour and the label style are the
            // meaningful inputs. The remaining zero and null values fill the other positions, and
            // 48, 0 and 65528 are the trailing int arguments.
            TextStyleRenderer.render(upperCase, androidx.compose.foundation.layout.a.m(ComposeDefaults.modifier, 0.0f, 8.0f, 0.0f, 4.0f, 5), FlowColors.Companion.getCurrent().getTextSubtle_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, FlowType.INSTANCE.getLabel(), composer, 48, 0, 65528);
            // Returning here means the skip call below runs only on the skip path.
            return;
        }
        ((ComposerImpl) composer).skipToGroupEnd();
    }

    /**
     * Generic entry point that casts, unboxes, delegates and returns Unit.
     */
    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        invoke((androidx.compose.foundation.lazy.a) receiver, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
