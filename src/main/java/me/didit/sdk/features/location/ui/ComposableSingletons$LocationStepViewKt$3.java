/*
 * Draws one row with the Wi-Fi tip title and subtitle and a radio icon; the shared instance is
 * wrapped as lambda_2 in ComposableSingletons$LocationStepViewKt.
 */
package me.didit.sdk.features.location.ui;

import me.didit.sdk.R;
import me.didit.sdk.ui.components.VfBlocksKt;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.StringResolver;
import unnamed.Unit;

final class ComposableSingletons$LocationStepViewKt$3 implements BinaryFunction {
    public static final ComposableSingletons$LocationStepViewKt$3 INSTANCE = new ComposableSingletons$LocationStepViewKt$3();

    public ComposableSingletons$LocationStepViewKt$3() {
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            VfBlocksKt.VfRow_owtK_Bk(StringResolver.resolve(composer, R.string.location_tip_wifi), StringResolver.resolve(composer, R.string.location_tip_wifi_sub), null, R.drawable.ic_flow_radio, null, null, false, false, 0L, 0L, null, null, composer, 0, 0, 4084);
        }
    }

    /**
     * Casts the generic arguments, so a first argument that is not a Composer or a second that is
     * not a Number throws ClassCastException; the result is always Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
