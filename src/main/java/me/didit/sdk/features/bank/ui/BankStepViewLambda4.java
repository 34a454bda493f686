/*
 * Shows the ic_feature_bank drawable through BankRowIcon as a single stateless function. It falls
 * back to U() when changed's low two bits are 2 and D() is true.
 */
package me.didit.sdk.features.bank.ui;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.R;

import unnamed.c15;
import unnamed.jo0;
import unnamed.qo0;

final class BankStepViewLambda4 implements Function2 {
   public static final BankStepViewLambda4 INSTANCE = new BankStepViewLambda4();

   public BankStepViewLambda4() {
   }

   public final void invoke(jo0 composer, int changed) {
      if ((changed & 3) != 2 || !((qo0) composer).D()) {
         // This is the only instance here that uses ic_feature_bank.
         BankComponentsKt.BankRowIcon(R.drawable.ic_feature_bank, composer, 0);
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
