/*
 * Wraps BankCoordinator.didDismissBrowser as a one-argument function, so the redirect launcher can
 * report a dismissed browser by its generation string to the coordinator it was built with.
 */
package me.didit.sdk.features.bank;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import unnamed.ActionsHolder;
import unnamed.c15;

final class BankRedirectLauncherKt$rememberBankRedirectLauncher$2$1$1 extends FunctionReferenceImpl implements Function1, ActionsHolder {
   public BankRedirectLauncherKt$rememberBankRedirectLauncher$2$1$1(Object coordinator) {
      super(1, coordinator, BankCoordinator.class, "didDismissBrowser", "didDismissBrowser(Ljava/lang/String;)V", 0);
   }

   /**
    * A null generation throws NullPointerException here, before the coordinator is reached.
    */
   public final void invoke(String generation) {
      generation.getClass();
      ((BankCoordinator)receiver).didDismissBrowser(generation);
   }

   @Override
   public Object invoke(Object generation) {
      this.invoke((String)generation);
      return c15.a;
   }
}
