/*
 * A stateless function whose typed invoke draws nothing. Its only possible composer call is U(),
 * made when the skip condition holds; otherwise it returns without touching the composer.
 */
package me.didit.sdk.features.bank.ui;

import kotlin.jvm.functions.Function2;
import unnamed.c15;
import unnamed.jo0;
import unnamed.qo0;

final class BankCredentialFormLambda2 implements Function2 {
   public static final BankCredentialFormLambda2 INSTANCE = new BankCredentialFormLambda2();

   public BankCredentialFormLambda2() {
   }

   public final void invoke(jo0 composer, int changed) {
      // Emits no content; only honours a skip request.
      if ((changed & 3) == 2 && ((qo0) composer).D()) {
         ((qo0) composer).U();
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      invoke((jo0) composer, ((Number) changed).intValue());
      return c15.a;
   }
}
