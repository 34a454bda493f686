/*
 * Renders the localized exit-confirmation description in ThemeManager's secondary color and
 * DiditTypography's body style. It uses the same alignment and modifier arguments as the title
 * callback. The untyped invoke unboxes the flags and calls the typed body.
 */
package me.didit.sdk.ui.components;

import me.didit.sdk.R;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.ComposeDefaults;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Func2;
import unnamed.StringResources;
import unnamed.TextAlignment;
import unnamed.TextStyleRenderer;
import unnamed.Unit;

final class ComposableSingletons$ExitConfirmationDialogKt$3 implements Func2 {
    public static final ComposableSingletons$ExitConfirmationDialogKt$3 INSTANCE = new ComposableSingletons$ExitConfirmationDialogKt$3();

    public ComposableSingletons$ExitConfirmationDialogKt$3() {}

    public final void invoke(Composer composer, int changed) {
        // Returns before drawing only when changed & 3 equals 2 and the composer is skipping. With
        // changed 1 (bit 0 set), the text is drawn even when the composer could skip.
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        TextStyleRenderer.text(StringResources.stringResource(composer, R.string.exit_confirmation_description), androidx.compose.foundation.layout.d.e(ComposeDefaults.INSTANCE, 1.0f), ThemeManager.INSTANCE.getSecondary_0d7_KjU(), 0L, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, DiditTypography.INSTANCE.getBody(), composer, 48, 0, 65016);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
