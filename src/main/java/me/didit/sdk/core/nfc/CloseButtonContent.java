/*
 * Supplies the close button's content: it renders the localized common_close string, or skips to
 * the group end when the flags and a skipping composer allow it.
 */
package me.didit.sdk.core.nfc;

import me.didit.sdk.R;

import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ContentScope;
import unnamed.ResourceStrings;
import unnamed.TextStyleRenderer;
import unnamed.ThreeArgFunction;
import unnamed.Unit;

final class CloseButtonContent implements ThreeArgFunction {
    public static final CloseButtonContent INSTANCE = new CloseButtonContent();

    CloseButtonContent() {
    }

    public void invoke(ContentScope scope, Composer composer, int i) {
        // Worked case: i = 16 gives (16 & 17) ^ 16 = 0, so a skipping composer jumps to the group
        // end; i = 0 gives 16, so the text is rendered.
        if (((i & 17) ^ 16) == 0 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            TextStyleRenderer.renderText(ResourceStrings.stringResource(composer, R.string.common_close), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((ContentScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
