/*
 * Renders BankMark with an empty string, null and 0.0F. The body is identical to
 * BankAccountFormLambda2, but it is a separate singleton.
 */
package me.didit.sdk.features.bank.ui;

import kotlin.jvm.functions.Function2;
import unnamed.c15;
import unnamed.jo0;
import unnamed.qo0;

final class BankCredentialFormLambda1 implements Function2 {
   public static final BankCredentialFormLambda1 INSTANCE = new BankCredentialFormLambda1();

   public BankCredentialFormLambda1() {
   }

   public final void invoke(jo0 composer, int changed) {
      // A skip request is honoured: low bits equal to 2 with D() true calls U() in place of
      // BankMark.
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
