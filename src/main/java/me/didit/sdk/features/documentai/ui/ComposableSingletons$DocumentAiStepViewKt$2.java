/*
 * A composable lambda with no scope argument that renders the localized error title string as
 * text, skipping its group when the composer reports nothing changed.
 */
package me.didit.sdk.features.documentai.ui;

import me.didit.sdk.R;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.StringResolver;
import unnamed.TextStyleRenderer;
import unnamed.Unit;

final class ComposableSingletons$DocumentAiStepViewKt$2 implements BinaryFunction {
    public static final ComposableSingletons$DocumentAiStepViewKt$2 INSTANCE = new ComposableSingletons$DocumentAiStepViewKt$2();

    public ComposableSingletons$DocumentAiStepViewKt$2() {
    }

    public final void invoke(Composer composer, int i) {
        // Bits 0–1 of the flags equal to 2, together with a skipping composer, mean this group is
        // unchanged and can be skipped.
        if ((i & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.skipToGroupEnd();
        } else {
            TextStyleRenderer.render(StringResolver.resolve(composer, R.string.error_title), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Unboxes the flags from the generic call and returns Unit.
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
