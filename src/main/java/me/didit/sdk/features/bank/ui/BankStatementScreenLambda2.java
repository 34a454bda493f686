/*
 * Shows the ic_bank_eye drawable through BankRowIcon as a single stateless function. It is skipped
 * via U() under the same low-bits-2 and D() condition.
 */
package me.didit.sdk.features.bank.ui;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.R;

import unnamed.c15;
import unnamed.jo0;
import unnamed.qo0;

final class BankStatementScreenLambda2 implements Function2 {
   public static final BankStatementScreenLambda2 INSTANCE = new BankStatementScreenLambda2();

   public BankStatementScreenLambda2() {
   }

   public final void invoke(jo0 composer, int changed) {
      if ((changed & 3) != 2 || !((qo0) composer).D()) {
         // This is the only instance in this set that renders ic_bank_eye.
         BankComponentsKt.BankRowIcon(R.drawable.ic_bank_eye, composer, 0);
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
