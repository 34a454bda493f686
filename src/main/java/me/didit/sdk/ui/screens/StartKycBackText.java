/*
 * Renders the flow_back_kept string as text in the theme's small type style and current text
 * color; the generic invoke unboxes the change flags and forwards them to the typed invoke, which
 * either draws the text or skips the group.
 */
package me.didit.sdk.ui.screens;

import me.didit.sdk.R;
import me.didit.sdk.ui.theme.FlowColors;
import me.didit.sdk.ui.theme.FlowType;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.StringResources;
import unnamed.TextStyle;
import unnamed.TextStyleRenderer;
import unnamed.Unit;

final class StartKycBackText implements BinaryFunction {
    public static final StartKycBackText INSTANCE = new StartKycBackText();

    public StartKycBackText() {
    }

    public final void invoke(Composer composer, int i) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // Looked up through the composer on each render pass rather than cached in a field.
            String backText = StringResources.stringResource(composer, R.string.flow_back_kept);
            TextStyle small = FlowType.INSTANCE.getSmall();
            // Read from FlowColors.Companion.getCurrent() at render time, so the text takes
            // whichever palette is current when it is drawn.
            long textColor = FlowColors.Companion.getCurrent().getText_0d7_KjU();
            TextStyleRenderer.Text(backText, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, small, composer, 0, 0, 65530);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
