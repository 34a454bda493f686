package me.didit.sdk.features.bank.ui;

import unnamed.jn0;
import unnamed.nz1;

/**
 * Both wrappers are created once in the static block. Later getter calls return those same objects
 * and never create new ones.
 */
public final class BankStatementScreenLambdas {
   public static final BankStatementScreenLambdas INSTANCE = new BankStatementScreenLambdas();
   private static nz1 lambda1;
   private static nz1 lambda2;

   static {
      BankStatementScreenLambda1 content1 = BankStatementScreenLambda1.INSTANCE;
      lambda1 = new jn0(130319143, false, content1);
      BankStatementScreenLambda2 content2 = BankStatementScreenLambda2.INSTANCE;
      lambda2 = new jn0(-1880867248, false, content2);
   }

   public final nz1 getLambda_1$sdk_core_release() {
      return lambda1;
   }

   public final nz1 getLambda_2$sdk_core_release() {
      return lambda2;
   }
}
