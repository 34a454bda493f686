/*
 * Shows the ic_bank_card_edit drawable through BankRowIcon as a single stateless function. It
 * falls back to U() when changed's low two bits equal 2 and D() reports true.
 */
package me.didit.sdk.features.bank.ui;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.R;

import unnamed.c15;
import unnamed.jo0;
import unnamed.qo0;

final class BankFallbackScreensLambda2 implements Function2 {
   public static final BankFallbackScreensLambda2 INSTANCE = new BankFallbackScreensLambda2();

   public BankFallbackScreensLambda2() {
   }

   public final void invoke(jo0 composer, int changed) {
      if ((changed & 3) != 2 || !((qo0) composer).D()) {
         // This is the only line that differs from the other fallback row functions: the drawable
         // id.
         BankComponentsKt.BankRowIcon(R.drawable.ic_bank_card_edit, composer, 0);
      } else {
         ((qo0) composer).U();
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      invoke((jo0) composer, ((Number) changed).intValue());
      return c15.a;
   }
}
