/*
 * Draws one row with the VPN app tip title and subtitle and a shield icon; it is wrapped as
 * lambda_7 and added first by the VPN screen's list builder.
 */
package me.didit.sdk.features.location.ui;

import me.didit.sdk.R;
import me.didit.sdk.ui.components.VfBlocksKt;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.StringResolver;
import unnamed.Unit;

final class ComposableSingletons$LocationStepViewKt$8 implements BinaryFunction {
    public static final ComposableSingletons$LocationStepViewKt$8 INSTANCE = new ComposableSingletons$LocationStepViewKt$8();

    public ComposableSingletons$LocationStepViewKt$8() {
    }

    public final void invoke(Composer composer, int i) {
        // Redraws unless the low two flag bits equal 2 and the composer is skipping; i = 10 gives
        // 10 & 3 = 2, so it may skip.
        if ((i & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            VfBlocksKt.VfRow_owtK_Bk(StringResolver.resolve(composer, R.string.location_vpn_tip_app), StringResolver.resolve(composer, R.string.location_vpn_tip_app_sub), null, R.drawable.ic_vf_shield, null, null, false, false, 0L, 0L, null, null, composer, 0, 0, 4084);
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
