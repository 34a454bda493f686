/*
 * Creates the two credential-form content functions once, in the static initialiser, wrapping each
 * in a jn0. The getters return those cached wrappers.
 */
package me.didit.sdk.features.bank.ui;

import kotlin.jvm.functions.Function2;
import unnamed.jn0;

public final class BankCredentialFormLambdas {
   public static final BankCredentialFormLambdas INSTANCE = new BankCredentialFormLambdas();
   private static Function2 lambda1;
   private static Function2 lambda2;

   static {
      // lambda1 wraps the BankMark drawer, and lambda2 wraps the function that emits nothing.
      BankCredentialFormLambda1 content1 = BankCredentialFormLambda1.INSTANCE;
      lambda1 = new jn0(108896493, false, content1);
      BankCredentialFormLambda2 content2 = BankCredentialFormLambda2.INSTANCE;
      lambda2 = new jn0(-938316092, false, content2);
   }

   /**
    * Returns the same instance on every call; no new wrapper is built here.
    */
   public final Function2 getLambda_1$sdk_core_release() {
      return lambda1;
   }

   public final Function2 getLambda_2$sdk_core_release() {
      return lambda2;
   }
}
