/*
 * A button-content callback that writes the localized exit label in DiditTypography's button
 * style. It checks the row scope for null first, then skips rendering when the flags allow. The
 * untyped invoke casts the scope and composer, unboxes the flags and delegates.
 */
package me.didit.sdk.ui.components;

import me.didit.sdk.R;
import me.didit.sdk.ui.theme.DiditTypography;

import unnamed.ButtonRowScope;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Func3;
import unnamed.StringResources;
import unnamed.TextStyleRenderer;
import unnamed.Unit;

final class ComposableSingletons$ExitConfirmationDialogKt$1 implements Func3 {
    public static final ComposableSingletons$ExitConfirmationDialogKt$1 INSTANCE = new ComposableSingletons$ExitConfirmationDialogKt$1();

    public ComposableSingletons$ExitConfirmationDialogKt$1() {}

    public final void invoke(ButtonRowScope TextButton, Composer composer, int changed) {
        // A null row scope throws NullPointerException here, before any flag check.
        TextButton.getClass();
        // Skips only when changed & 0x11 equals 16 (bit 4 set, bit 0 clear) and the composer is
        // skipping.
        if ((changed & 0x11) == 16) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        TextStyleRenderer.text(StringResources.stringResource(composer, R.string.exit_confirmation_exit), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, DiditTypography.INSTANCE.getButton(), composer, 0, 0, 65534);
    }

    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        invoke((ButtonRowScope) rowScope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
