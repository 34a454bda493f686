/*
 * A stateless function that renders BankMark with an empty string, null and 0.0F. It has the same
 * body as BankCredentialFormLambda1.
 */
package me.didit.sdk.features.bank.ui;

import kotlin.jvm.functions.Function2;
import unnamed.c15;
import unnamed.jo0;
import unnamed.qo0;

final class BankAccountFormLambda2 implements Function2 {
   public static final BankAccountFormLambda2 INSTANCE = new BankAccountFormLambda2();

   public BankAccountFormLambda2() {
   }

   public final void invoke(jo0 composer, int changed) {
      // When the low two bits of changed equal 2 and D() is true, only U() runs and BankMark is
      // skipped.
      if ((changed & 3) != 2 || !((qo0) composer).D()) {
         BankComponentsKt.BankMark_6a0pyJM("", null, 0.0F, composer, 54, 4);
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
