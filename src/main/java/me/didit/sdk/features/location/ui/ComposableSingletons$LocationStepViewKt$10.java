/*
 * Draws one row with the VPN data tip text and a radio icon but a null subtitle; the shared
 * instance is wrapped as lambda_9 and shown as the last VPN tip row.
 */
package me.didit.sdk.features.location.ui;

import me.didit.sdk.R;
import me.didit.sdk.ui.components.VfBlocksKt;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.StringResolver;
import unnamed.Unit;

final class ComposableSingletons$LocationStepViewKt$10 implements BinaryFunction {
    public static final ComposableSingletons$LocationStepViewKt$10 INSTANCE = new ComposableSingletons$LocationStepViewKt$10();

    public ComposableSingletons$LocationStepViewKt$10() {
    }

    public final void invoke(Composer composer, int i) {
        // Redraws unless the low two flag bits equal 2 and the composer is skipping; for example i
        // = 6 gives 6 & 3 = 2, so it may skip.
        if ((i & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            VfBlocksKt.VfRow_owtK_Bk(StringResolver.resolve(composer, R.string.location_vpn_tip_data), null, null, R.drawable.ic_flow_radio, null, null, false, false, 0L, 0L, null, null, composer, 0, 0, 4086);
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
