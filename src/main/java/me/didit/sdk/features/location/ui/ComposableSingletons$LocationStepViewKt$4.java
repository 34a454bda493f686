/*
 * Draws one row with the window tip text, a sun icon and no subtitle; the shared instance is
 * wrapped as lambda_3 in ComposableSingletons$LocationStepViewKt.
 */
package me.didit.sdk.features.location.ui;

import me.didit.sdk.R;
import me.didit.sdk.ui.components.VfBlocksKt;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.StringResolver;
import unnamed.Unit;

final class ComposableSingletons$LocationStepViewKt$4 implements BinaryFunction {
    public static final ComposableSingletons$LocationStepViewKt$4 INSTANCE = new ComposableSingletons$LocationStepViewKt$4();

    public ComposableSingletons$LocationStepViewKt$4() {
    }

    public final void invoke(Composer composer, int i) {
        // Skipping needs both conditions, low flag bits equal to 2 and a skipping composer;
        // otherwise the row is emitted again.
        if ((i & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            VfBlocksKt.VfRow_owtK_Bk(StringResolver.resolve(composer, R.string.location_tip_window), null, null, R.drawable.ic_vf_sun, null, null, false, false, 0L, 0L, null, null, composer, 0, 0, 4086);
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
