/*
 * Creates the two row-icon functions for the statement screen once, at class initialisation, each
 * wrapped in a jn0. The getters return those cached objects: lambda1 is statement and lambda2 is
 * eye.
 */
package me.didit.sdk.features.bank.ui;

import kotlin.jvm.functions.Function2;
import unnamed.jn0;

public final class BankStatementScreenLambdas {
   public static final BankStatementScreenLambdas INSTANCE = new BankStatementScreenLambdas();
   private static Function2 lambda1;
   private static Function2 lambda2;

   static {
      BankStatementScreenLambda1 content1 = BankStatementScreenLambda1.INSTANCE;
      lambda1 = new jn0(130319143, false, content1);
      BankStatementScreenLambda2 content2 = BankStatementScreenLambda2.INSTANCE;
      lambda2 = new jn0(-1880867248, false, content2);
   }

   /**
    * Returns the shared wrapper; no allocation happens per call.
    */
   public final Function2 getLambda_1$sdk_core_release() {
      return lambda1;
   }

   public final Function2 getLambda_2$sdk_core_release() {
      return lambda2;
   }
}
