package me.didit.sdk.features.bank.ui;

import unnamed.jn0;
import unnamed.nz1;

/**
 * Each wrapper is built once when the class initialises, so every getter call returns that same
 * shared object.
 */
public final class BankAccountFormLambdas {
   public static final BankAccountFormLambdas INSTANCE = new BankAccountFormLambdas();
   private static nz1 lambda1;
   private static nz1 lambda2;

   static {
      BankAccountFormLambda1 content1 = BankAccountFormLambda1.INSTANCE;
      lambda1 = new jn0(-24231098, false, content1);
      BankAccountFormLambda2 content2 = BankAccountFormLambda2.INSTANCE;
      lambda2 = new jn0(1949589593, false, content2);
   }

   public final nz1 getLambda_1$sdk_core_release() {
      return lambda1;
   }

   public final nz1 getLambda_2$sdk_core_release() {
      return lambda2;
   }
}
