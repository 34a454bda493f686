/*
 * Builds the two content functions for the account form once, during class initialisation, each
 * wrapped in a jn0. The getters hand out those same wrapper objects on every call.
 */
package me.didit.sdk.features.bank.ui;

import kotlin.jvm.functions.Function2;
import unnamed.jn0;

public final class BankAccountFormLambdas {
   public static final BankAccountFormLambdas INSTANCE = new BankAccountFormLambdas();
   private static Function2 lambda1;
   private static Function2 lambda2;

   static {
      // lambda1 wraps the lock-icon drawer, and lambda2 wraps the BankMark drawer.
      BankAccountFormLambda1 content1 = BankAccountFormLambda1.INSTANCE;
      lambda1 = new jn0(-24231098, false, content1);
      BankAccountFormLambda2 content2 = BankAccountFormLambda2.INSTANCE;
      lambda2 = new jn0(1949589593, false, content2);
   }

   /**
    * No work happens here; the wrapper was created in the static block above.
    */
   public final Function2 getLambda_1$sdk_core_release() {
      return lambda1;
   }

   public final Function2 getLambda_2$sdk_core_release() {
      return lambda2;
   }
}
