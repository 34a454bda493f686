/*
 * Fills the wallets card of ChooseIdScreen with one ChoiceRow_0vH8DBg per wallet, in list order.
 * In identity-method mode (`$methods`) a row shows the wallet's bare name; otherwise the name goes
 * inside the doc_choose_use_wallet string. A coming-soon wallet gets a not-available detail, a
 * disabled half-alpha row and the shared lambda_2 as its trailing slot. The leading slot is
 * WalletMarkContent, which delegates to `$walletMark`, and clicks go through an ItemClickAction
 * remembered per onWallet and wallet.
 */
package me.didit.sdk.features.document.components;

import java.util.Iterator;
import java.util.List;

import me.didit.sdk.R;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.BinaryFunction;
import unnamed.CollectionOverflow;
import unnamed.ComposableLambdas;
import unnamed.ComposableSink;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.StringResources;
import unnamed.ThreeArgFunction;
import unnamed.Unit;

final class WalletChoicesContent implements BinaryFunction {
    final List<ChooseWallet> $wallets;
    final boolean $methods;
    final ActionsHolder $onWallet;
    final ThreeArgFunction $walletMark;

    public WalletChoicesContent(List<ChooseWallet> wallets, boolean methods, ActionsHolder onWallet,
            ThreeArgFunction walletMark) {
        $wallets = wallets;
        $methods = methods;
        $onWallet = onWallet;
        $walletMark = walletMark;
    }

    /**
     * Public entry that hands the chosen wallet to onWallet and returns Unit.a.
     */
    public static Unit walletClickEntry(ActionsHolder onWallet, ChooseWallet wallet) {
        return invoke$lambda$2$lambda$1$lambda$0(onWallet, wallet);
    }

    private static final Unit invoke$lambda$2$lambda$1$lambda$0(ActionsHolder onWallet, ChooseWallet wallet) {
        onWallet.invoke(wallet);
        return Unit.a;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.D()) {
                impl.U();
                return;
            }
        }
        List<ChooseWallet> wallets = $wallets;
        boolean methods = $methods;
        ActionsHolder onWallet = $onWallet;
        ThreeArgFunction walletMark = $walletMark;
        Iterator<ChooseWallet> iterator = wallets.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            BinaryFunction trailing = null;
            // Same overflow guard as the documents list: only reachable after index wraps past
            // Integer.MAX_VALUE.
            if (index < 0) {
                CollectionOverflow.o();
                throw null;
            }
            ChooseWallet wallet = (ChooseWallet) item;
            // Every wallet but the last gets a divider, so a single wallet draws none.
            boolean divider = index < wallets.size() - 1;
            ComposerImpl impl = (ComposerImpl) composer;
            impl.a0(848297021);
            String title = methods ? wallet.getName()
                    : StringResources.b(R.string.doc_choose_use_wallet, new Object[]{wallet.getName()}, impl);
            impl.p(false);
            String detail;
            // Coming-soon detail overrides both mode-specific detail strings.
            if (wallet.getComingSoon()) {
                impl.a0(-1130916015);
                detail = StringResources.c(impl, R.string.idm_not_available_yet);
                impl.p(false);
            } else {
                impl.a0(-1130913539);
                detail = StringResources.c(impl, methods ? R.string.idm_no_photos : R.string.doc_choose_wallet_detail);
                impl.p(false);
            }
            // Disabled rows are drawn at 0.5 alpha; because trailing is non-null for them, the
            // trailing slot shows instead of nothing.
            boolean enabled = !wallet.getComingSoon();
            if (wallet.getComingSoon()) {
                trailing = ComposableSingletons$ChooseIdScreenKt.INSTANCE.getLambda_2$sdk_core_release();
            }
            ComposableSink mark = ComposableLambdas.c(481918228, new WalletMarkContent(walletMark, wallet), impl);
            impl.a0(-1130901385);
            // Both keys are checked on every pass because of the non-short-circuit `|`, as in the
            // documents list.
            boolean keysChanged = impl.f(onWallet) | impl.f(wallet);
            Object remembered = impl.rememberedValue();
            if (keysChanged || remembered == ComposerEmpty.a) {
                remembered = new ItemClickAction((byte) 0, onWallet, wallet);
                impl.k0(remembered);
            }
            ActionCallback onClick = (ActionCallback) remembered;
            impl.p(false);
            // defaults 64 sets only minHeight, giving 64; detail, enabled, divider and trailing
            // are used exactly as computed above.
            ChooseIdScreenKt.ChoiceRow_0vH8DBg(title, mark, onClick, detail, enabled, divider, 0.0F, trailing, impl, 48,
                    64);
            index = nextIndex;
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.a;
    }
}
