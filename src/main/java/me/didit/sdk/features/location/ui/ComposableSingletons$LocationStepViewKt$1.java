/*
 * Draws a single list row holding the precise-location tip title and subtitle with a target icon;
 * the shared instance is wrapped as lambda_1 in ComposableSingletons$LocationStepViewKt.
 */
package me.didit.sdk.features.location.ui;

import me.didit.sdk.R;
import me.didit.sdk.ui.components.VfBlocksKt;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.StringResolver;
import unnamed.Unit;

final class ComposableSingletons$LocationStepViewKt$1 implements BinaryFunction {
    public static final ComposableSingletons$LocationStepViewKt$1 INSTANCE = new ComposableSingletons$LocationStepViewKt$1();

    public ComposableSingletons$LocationStepViewKt$1() {
    }

    public final void invoke(Composer composer, int i) {
        // Redraws unless the low two flag bits equal 2 and the composer is skipping; i = 2 gives 2
        // & 3 = 2 and may skip, while i = 3 always draws.
        if ((i & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            VfBlocksKt.VfRow_owtK_Bk(StringResolver.resolve(composer, R.string.location_tip_precise), StringResolver.resolve(composer, R.string.location_tip_precise_sub), null, R.drawable.ic_vf_target, null, null, false, false, 0L, 0L, null, null, composer, 0, 0, 4084);
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
