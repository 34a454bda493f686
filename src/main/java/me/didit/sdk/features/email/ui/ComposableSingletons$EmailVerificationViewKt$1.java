/*
 * Supplies the content lambda that shows the localized verification_ok string as text; INSTANCE is
 * the one shared object, and the generic three-argument invoke unboxes its arguments and forwards
 * to the typed overload.
 */
package me.didit.sdk.features.email.ui;

import me.didit.sdk.R;

import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ContentScope;
import unnamed.StringResources;
import unnamed.TextStyleRenderer;
import unnamed.ThreeArgFunction;
import unnamed.Unit;

final class ComposableSingletons$EmailVerificationViewKt$1 implements ThreeArgFunction {
    public static final ComposableSingletons$EmailVerificationViewKt$1 INSTANCE = new ComposableSingletons$EmailVerificationViewKt$1();

    public ComposableSingletons$EmailVerificationViewKt$1() {
    }

    public final void invoke(ContentScope scope, Composer composer, int i) {
        // Draws unless the flags in i masked with 17 equal 16 while the composer is skipping; for
        // example, i = 16 with skipping on jumps to the group end, while i = 17 always draws.
        if ((i & 17) != 16 || !((ComposerImpl) composer).getSkipping()) {
            String label = StringResources.stringResource(composer, R.string.verification_ok);
            TextStyleRenderer.text(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            return;
        }
        ((ComposerImpl) composer).skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((ContentScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
