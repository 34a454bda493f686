/*
 * Shows ic_bank_shield_tick through BankRowIcon, exactly like BankStepViewLambda1, but as its own
 * singleton. It calls U() when the skip condition holds.
 */
package me.didit.sdk.features.bank.ui;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.R;

import unnamed.c15;
import unnamed.jo0;
import unnamed.qo0;

final class BankStepViewLambda3 implements Function2 {
   public static final BankStepViewLambda3 INSTANCE = new BankStepViewLambda3();

   public BankStepViewLambda3() {
   }

   public final void invoke(jo0 composer, int changed) {
      if ((changed & 3) != 2 || !((qo0) composer).D()) {
         // The same id as lambda1, so changing one icon does not change the other.
         BankComponentsKt.BankRowIcon(R.drawable.ic_bank_shield_tick, composer, 0);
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
