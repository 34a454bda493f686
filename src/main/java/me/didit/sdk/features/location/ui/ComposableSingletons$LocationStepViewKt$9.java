/*
 * Draws one row with the proxy tip title and subtitle and a globe icon; it is wrapped as lambda_8
 * and added second, between the app and data tips, on the VPN screen.
 */
package me.didit.sdk.features.location.ui;

import me.didit.sdk.R;
import me.didit.sdk.ui.components.VfBlocksKt;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.StringResolver;
import unnamed.Unit;

final class ComposableSingletons$LocationStepViewKt$9 implements BinaryFunction {
    public static final ComposableSingletons$LocationStepViewKt$9 INSTANCE = new ComposableSingletons$LocationStepViewKt$9();

    public ComposableSingletons$LocationStepViewKt$9() {
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            VfBlocksKt.VfRow_owtK_Bk(StringResolver.resolve(composer, R.string.location_vpn_tip_proxy), StringResolver.resolve(composer, R.string.location_vpn_tip_proxy_sub), null, R.drawable.ic_flow_globe, null, null, false, false, 0L, 0L, null, null, composer, 0, 0, 4084);
        }
    }

    /**
     * Generic call path: casts to Composer and Number, so other argument types throw
     * ClassCastException, then returns Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
