/*
 * Implements a three-argument function that renders a ChooseWallet as a WalletMark from its id and
 * name. The int flags decide whether the composer is queried and the draw is skipped.
 */
package me.didit.sdk.features.idmethods.ui;

import kotlin.jvm.functions.Function3;
import me.didit.sdk.features.document.components.ChooseWallet;

import unnamed.c15;
import unnamed.jo0;
import unnamed.qo0;

final class IdMethodsEntryScreenPreview implements Function3 {
  public static final IdMethodsEntryScreenPreview INSTANCE = new IdMethodsEntryScreenPreview();

  public IdMethodsEntryScreenPreview() {
  }

  public final void invoke(ChooseWallet wallet, jo0 composer, int i) {
    // Calling getClass() on a null wallet throws NullPointerException, so a null wallet fails here
    // before any composer work.
    wallet.getClass();
    // When bits 1 and 2 are both clear, this sets 4 if f(wallet) returns true and 2 otherwise.
    if ((i & 6) == 0) {
      i |= ((qo0) composer).f(wallet) ? 4 : 2;
    }
    // 19 masks bits 0, 1 and 4. From i = 16 with f false, i becomes 18 and reaches D(). With f
    // true, i becomes 20, 20 & 19 = 16, and the WalletMark is drawn.
    if ((i & 19) == 18) {
      qo0 composerImpl = (qo0) composer;
      if (composerImpl.D()) {
        composerImpl.U();
        return;
      }
    }
    IdMethodComponentsKt.WalletMark_6PoWaU8(wallet.getId(), wallet.getName(), null, 40.0F,
        12.0F, (unnamed.ComposerApi) composer, 27648, 4);
  }

  @Override
  public Object invoke(Object obj, Object obj2, Object obj3) {
    invoke((ChooseWallet) obj, (jo0) obj2,
        ((Number) obj3).intValue());
    return c15.a;
  }
}
