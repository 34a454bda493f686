/*
 * Draws one row with the VPN tip title and subtitle and a shield icon; the shared instance is
 * wrapped as lambda_4 in ComposableSingletons$LocationStepViewKt.
 */
package me.didit.sdk.features.location.ui;

import me.didit.sdk.R;
import me.didit.sdk.ui.components.VfBlocksKt;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.StringResolver;
import unnamed.Unit;

final class ComposableSingletons$LocationStepViewKt$5 implements BinaryFunction {
    public static final ComposableSingletons$LocationStepViewKt$5 INSTANCE = new ComposableSingletons$LocationStepViewKt$5();

    public ComposableSingletons$LocationStepViewKt$5() {
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            VfBlocksKt.VfRow_owtK_Bk(StringResolver.resolve(composer, R.string.location_tip_vpn), StringResolver.resolve(composer, R.string.location_tip_vpn_sub), null, R.drawable.ic_vf_shield, null, null, false, false, 0L, 0L, null, null, composer, 0, 0, 4084);
        }
    }

    /**
     * Bridges the generic two-argument call to the typed invoke after unboxing the Number to an
     * int, and returns Unit.INSTANCE so the caller always gets a non-null value.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
