/*
 * Renders StateIllustration for StateScene.BANK_CONTINUED with a null second argument, as a single
 * stateless function. It calls U() instead when the skip condition holds.
 */
package me.didit.sdk.features.bank.ui;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.ui.components.StateIllustrationKt;
import me.didit.sdk.ui.components.StateScene;

import unnamed.c15;
import unnamed.jo0;
import unnamed.qo0;

final class BankStepViewLambda5 implements Function2 {
   public static final BankStepViewLambda5 INSTANCE = new BankStepViewLambda5();

   public BankStepViewLambda5() {
   }

   public final void invoke(jo0 composer, int changed) {
      if ((changed & 3) != 2 || !((qo0) composer).D()) {
         // This is the only function in this set that uses StateIllustration rather than
         // BankRowIcon; the integers 6 and 2 are passed through unchanged.
         StateIllustrationKt.StateIllustration(StateScene.BANK_CONTINUED, null, composer, 6, 2);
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
