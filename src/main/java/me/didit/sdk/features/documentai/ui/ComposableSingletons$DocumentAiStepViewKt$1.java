/*
 * A composable lambda taking a content scope that renders the localized common OK string as text,
 * or skips its group when recomposition is not needed.
 */
package me.didit.sdk.features.documentai.ui;

import me.didit.sdk.R;

import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ContentScope;
import unnamed.StringResolver;
import unnamed.TextStyleRenderer;
import unnamed.ThreeArgFunction;
import unnamed.Unit;

final class ComposableSingletons$DocumentAiStepViewKt$1 implements ThreeArgFunction {
    public static final ComposableSingletons$DocumentAiStepViewKt$1 INSTANCE = new ComposableSingletons$DocumentAiStepViewKt$1();

    public ComposableSingletons$DocumentAiStepViewKt$1() {
    }

    public final void invoke(ContentScope scope, Composer composer, int i) {
        // Rejects a null scope before anything is drawn.
        scope.getClass();
        // Mask 17 tests bits 0 and 4 of the flags. A result of 16 together with a skipping
        // composer means the group is skipped.
        if ((i & 17) == 16 && ((ComposerImpl) composer).getSkipping()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.skipToGroupEnd();
        } else {
            // Only the resolved text and the composer are supplied. The trailing mask 131070 sets
            // bits 1 through 16, marking every later parameter as defaulted.
            TextStyleRenderer.render(StringResolver.resolve(composer, R.string.common_ok), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Unboxes the flags from the generic call and returns Unit.
        invoke((ContentScope) p1, ((Composer) p2), ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
