/*
 * Builds five step-view content functions once, in the static initialiser, each wrapped in a jn0
 * with its own integer and false. The getters return the cached wrappers: lambda1 and lambda3 both
 * show shield tick, lambda2 coins, lambda4 the feature bank icon and lambda5 the continued
 * illustration.
 */
package me.didit.sdk.features.bank.ui;

import kotlin.jvm.functions.Function2;
import unnamed.jn0;

public final class BankStepViewLambdas {
   public static final BankStepViewLambdas INSTANCE = new BankStepViewLambdas();
   private static Function2 lambda1;
   private static Function2 lambda2;
   private static Function2 lambda3;
   private static Function2 lambda4;
   private static Function2 lambda5;

   static {
      BankStepViewLambda1 content1 = BankStepViewLambda1.INSTANCE;
      lambda1 = new jn0(-1805698408, false, content1);
      BankStepViewLambda2 content2 = BankStepViewLambda2.INSTANCE;
      lambda2 = new jn0(662808275, false, content2);
      BankStepViewLambda3 content3 = BankStepViewLambda3.INSTANCE;
      // lambda3 draws the same icon as lambda1 but has a separate wrapper and a separate integer,
      // so the two stay distinct objects.
      lambda3 = new jn0(-1707763265, false, content3);
      BankStepViewLambda4 content4 = BankStepViewLambda4.INSTANCE;
      lambda4 = new jn0(-245821773, false, content4);
      BankStepViewLambda5 content5 = BankStepViewLambda5.INSTANCE;
      lambda5 = new jn0(-1167132818, false, content5);
   }

   public final Function2 getLambda_1$sdk_core_release() {
      return lambda1;
   }

   public final Function2 getLambda_2$sdk_core_release() {
      return lambda2;
   }

   public final Function2 getLambda_3$sdk_core_release() {
      return lambda3;
   }

   public final Function2 getLambda_4$sdk_core_release() {
      return lambda4;
   }

   /**
    * Returns the BANK_CONTINUED illustration wrapper.
    */
   public final Function2 getLambda_5$sdk_core_release() {
      return lambda5;
   }
}
