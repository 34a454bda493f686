/*
 * Dispatches one argument to one of three handlers by the byte kind. 0 treats the argument as a
 * String for AccountFormContent.ignoreSubmittedText, 1 as an ha4 for
 * BankComponentsKt.ignoreSemantics, and any other value as an ha4 for BankStepViewKt.ignoreResult.
 */
package me.didit.sdk.features.bank.ui;

import kotlin.jvm.functions.Function1;
import unnamed.ha4;

public final class ByteSwitchFunction implements Function1 {
   /**
    * The argument's runtime type must match the kind. A wrong type throws ClassCastException
    * inside invoke.
    */
   public final byte kind;

   public ByteSwitchFunction(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object argument) {
      Object result;
      switch (this.kind) {
         case 0:
            result = AccountFormContent.ignoreSubmittedText((String)argument);
            break;
         case 1:
            result = BankComponentsKt.ignoreSemantics((ha4)argument);
            break;
         // Any kind other than 0 or 1, such as 2 or -5, ends here.
         default:
            result = BankStepViewKt.ignoreResult((ha4)argument);
      }

      return result;
   }
}
