/*
 * Builds the four row-icon functions used by the fallback screens once, in the static initialiser.
 * Each is wrapped in its own jn0 with a distinct integer and false. The getters return those
 * cached wrappers, so lambda1 to lambda4 map to profile tick, card edit, statement and coins.
 */
package me.didit.sdk.features.bank.ui;

import kotlin.jvm.functions.Function2;
import unnamed.jn0;

public final class BankFallbackScreensLambdas {
   public static final BankFallbackScreensLambdas INSTANCE = new BankFallbackScreensLambdas();
   private static Function2 lambda1;
   private static Function2 lambda2;
   private static Function2 lambda3;
   private static Function2 lambda4;

   static {
      BankFallbackScreensLambda1 content1 = BankFallbackScreensLambda1.INSTANCE;
      // The number passed to each jn0 differs per wrapper. Reusing one value for two wrappers
      // would make them indistinguishable by that argument.
      lambda1 = new jn0(506752968, false, content1);
      BankFallbackScreensLambda2 content2 = BankFallbackScreensLambda2.INSTANCE;
      lambda2 = new jn0(1240842089, false, content2);
      BankFallbackScreensLambda3 content3 = BankFallbackScreensLambda3.INSTANCE;
      lambda3 = new jn0(-1098841710, false, content3);
      BankFallbackScreensLambda4 content4 = BankFallbackScreensLambda4.INSTANCE;
      lambda4 = new jn0(1686594825, false, content4);
   }

   /**
    * Each getter returns its own field without copying, so repeated calls give the identical
    * object.
    */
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
}
