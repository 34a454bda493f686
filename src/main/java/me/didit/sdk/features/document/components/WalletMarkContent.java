/*
 * Leading slot for a wallet row: hands the captured wallet, the composer and flags 0 to
 * `$walletMark`, so the function passed to ChooseIdScreen (or the default lambda_1) decides how
 * the mark is drawn.
 */
package me.didit.sdk.features.document.components;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ThreeArgFunction;
import unnamed.Unit;

final class WalletMarkContent implements BinaryFunction {
    final ThreeArgFunction $walletMark;
    final ChooseWallet $wallet;

    public WalletMarkContent(ThreeArgFunction walletMark, ChooseWallet wallet) {
        $walletMark = walletMark;
        $wallet = wallet;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.D()) {
                impl.U();
                return;
            }
        }
        // Flags 0 leave every bit clear, so the mark function receives no change information from
        // this slot.
        $walletMark.invoke($wallet, composer, 0);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.a;
    }
}
