/*
 * Draws the ic_vf_x icon in the theme's current heading color, labelled with the common_close
 * string, as a shared singleton body that takes a composer and a change mask.
 */
package me.didit.sdk.features.kyb.ui;

import androidx.compose.foundation.layout.d;

import me.didit.sdk.R;
import me.didit.sdk.ui.theme.FlowColors;

import unnamed.BinaryFunction;
import unnamed.ComposeDefaults;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.DrawableResources;
import unnamed.IconRenderer;
import unnamed.ResourceStrings;
import unnamed.Unit;

final class ComposableSingletons$DocumentUploadScreenKt$1 implements BinaryFunction {
    public static final ComposableSingletons$DocumentUploadScreenKt$1 INSTANCE = new ComposableSingletons$DocumentUploadScreenKt$1();

    public ComposableSingletons$DocumentUploadScreenKt$1() {
    }

    public final void invoke(Composer composer, int changed) {
        // The body returns early after U() only when the low two bits of changed equal 2 and D()
        // returns true; with any other mask it draws the icon.
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.D()) {
                composerImpl.U();
                return;
            }
        }
        // The painter and the label are both fetched through the composer. The third argument is
        // built from ComposeDefaults.EMPTY and 20.0F, and 384 goes through to IconRenderer.render
        // as given.
        IconRenderer.render(DrawableResources.painter(R.drawable.ic_vf_x, composer, 0), ResourceStrings.string(composer, R.string.common_close), d.o(ComposeDefaults.EMPTY, 20.0F), FlowColors.Companion.getCurrent().getHeading_0d7_KjU(), composer, 384);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The generic entry unboxes changed through Number, so the second argument must be a
        // Number, and it returns Unit.a on every path.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
