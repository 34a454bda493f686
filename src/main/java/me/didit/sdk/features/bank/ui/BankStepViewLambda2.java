/*
 * Shows the ic_bank_coins drawable through BankRowIcon as a single stateless function. It skips
 * via U() when the low two bits of changed equal 2 and D() is true.
 */
package me.didit.sdk.features.bank.ui;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.R;

import unnamed.c15;
import unnamed.jo0;
import unnamed.qo0;

final class BankStepViewLambda2 implements Function2 {
   public static final BankStepViewLambda2 INSTANCE = new BankStepViewLambda2();

   public BankStepViewLambda2() {
   }

   public final void invoke(jo0 composer, int changed) {
      if ((changed & 3) != 2 || !((qo0) composer).D()) {
         // The same drawable as BankFallbackScreensLambda4, kept as a separate class.
         BankComponentsKt.BankRowIcon(R.drawable.ic_bank_coins, composer, 0);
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
