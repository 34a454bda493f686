/*
 * Renders the kyb_overview_every_accepted string in the theme's accent color with FlowType's row
 * text style. It is a shared three-argument body that runs inside a RowContentScope.
 */
package me.didit.sdk.features.kyb.ui;

import me.didit.sdk.R;
import me.didit.sdk.ui.theme.FlowColors;
import me.didit.sdk.ui.theme.FlowType;

import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ResourceStrings;
import unnamed.RowContentScope;
import unnamed.TextAppearance;
import unnamed.TextStyleRenderer;
import unnamed.ThreeArgFunction;
import unnamed.Unit;

final class ComposableSingletons$DocumentUploadScreenKt$2 implements ThreeArgFunction {
    public static final ComposableSingletons$DocumentUploadScreenKt$2 INSTANCE = new ComposableSingletons$DocumentUploadScreenKt$2();

    public ComposableSingletons$DocumentUploadScreenKt$2() {
    }

    public final void invoke(RowContentScope scope, Composer composer, int changed) {
        // getClass() throws NullPointerException at once for a null scope; apart from this check
        // the scope is not read.
        scope.getClass();
        // The mask 17 tests bits 0 and 4, and drawing is skipped only when they read exactly 16
        // and D() returns true.
        if ((changed & 17) == 16) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.D()) {
                composerImpl.U();
                return;
            }
        }
        String text = ResourceStrings.string(composer, R.string.kyb_overview_every_accepted);
        TextAppearance rowText = FlowType.INSTANCE.getRowText();
        // Color and style are the only values supplied here, and the mask 65530 goes with them,
        // unlike the 131070 passed by the sibling bodies that leave both at 0L and null.
        TextStyleRenderer.text(text, null, FlowColors.Companion.getCurrent().getAccent_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false,
                0, 0, rowText, composer, 0, 0, 65530);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowContentScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
