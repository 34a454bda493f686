/*
 * Shows the ic_bank_profile_tick drawable through BankComponentsKt.BankRowIcon as a single
 * stateless function. It is skipped via U() when changed's low two bits are 2 and D() is true.
 */
package me.didit.sdk.features.bank.ui;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.R;

import unnamed.c15;
import unnamed.jo0;
import unnamed.qo0;

final class BankFallbackScreensLambda1 implements Function2 {
   public static final BankFallbackScreensLambda1 INSTANCE = new BankFallbackScreensLambda1();

   public BankFallbackScreensLambda1() {
   }

   public final void invoke(jo0 composer, int changed) {
      if ((changed & 3) != 2 || !((qo0) composer).D()) {
         // The trailing 0 is passed unchanged to BankRowIcon.
         BankComponentsKt.BankRowIcon(R.drawable.ic_bank_profile_tick, composer, 0);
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
