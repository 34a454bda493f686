/*
 * Builds the VPN warning screen body: a shield mark in the review tone, a heading with title and
 * description, then a list whose rows come from a remembered LocationTipsContent. That content
 * calls addVpnTipRows, which adds lambda_7, lambda_8 and lambda_9 in that order, so the app, proxy
 * and data tips appear top to bottom. The shared instance is wrapped as lambda_10.
 */
package me.didit.sdk.features.location.ui;

import me.didit.sdk.R;
import me.didit.sdk.ui.components.FlowMarkTone;
import me.didit.sdk.ui.components.VfBlocksKt;
import me.didit.sdk.ui.components.VfListScope;

import unnamed.ActionsHolder;
import unnamed.BankStepState;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.StringResolver;
import unnamed.ThreeArgFunction;
import unnamed.Unit;

final class ComposableSingletons$LocationStepViewKt$2 implements ThreeArgFunction {
    public static final ComposableSingletons$LocationStepViewKt$2 INSTANCE = new ComposableSingletons$LocationStepViewKt$2();

    public ComposableSingletons$LocationStepViewKt$2() {
    }

    /**
     * Public bridge so LocationTipsContent can reach the private row builder.
     */
    public static Unit addVpnTipRows(VfListScope scope) {
        return invoke$lambda$1$lambda$0(scope);
    }

    private static final Unit invoke$lambda$1$lambda$0(VfListScope VfList) {
        ComposableSingletons$LocationStepViewKt singletons = ComposableSingletons$LocationStepViewKt.INSTANCE;
        // Reads the rows from the singleton holder at call time, so they come from its static
        // initializer, which has finished once INSTANCE is reachable.
        VfList.row(singletons.getLambda_7$sdk_core_release());
        VfList.row(singletons.getLambda_8$sdk_core_release());
        VfList.row(singletons.getLambda_9$sdk_core_release());
        return Unit.INSTANCE;
    }

    public final void invoke(BankStepState VfStep, Composer composer, int i) {
        // i = 16 gives 16 & 17 = 16 and may skip when the composer is skipping; i = 17 always
        // draws the mark, heading and list.
        if ((i & 17) == 16 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return;
        }
        VfBlocksKt.VfMark_UuyPYSY(R.drawable.ic_vf_shield, FlowMarkTone.REVIEW, 56.0f, 26.0f, composer, 3504, 0);
        VfBlocksKt.VfHead(StringResolver.resolve(composer, R.string.location_vpn_title), StringResolver.resolve(composer, R.string.location_vpn_desc), false, null, false, composer, 0, 28);
        ((ComposerImpl) composer).a0(-1917718445);
        Object remembered = ((ComposerImpl) composer).rememberedValue();
        // The content object is created only on the first pass; later passes get the stored
        // instance back, so VfList receives the same holder each time.
        if (remembered == ComposerEmpty.EMPTY) {
            remembered = new LocationTipsContent();
            ((ComposerImpl) composer).updateRememberedValue(remembered);
        }
        ((ComposerImpl) composer).p(false);
        VfBlocksKt.VfList(null, true, (ActionsHolder) remembered, composer, 432, 1);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((BankStepState) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
