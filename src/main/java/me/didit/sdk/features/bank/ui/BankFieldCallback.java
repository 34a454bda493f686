/*
 * Bridges a one-argument text callback to one of two form handlers. The byte kind picks the
 * handler: 0 routes to AccountFormContent.onValueChange, and any other value to
 * BankCredentialFormKt.updateTextValue. The stored field, state and both l43 callbacks are passed
 * through unchanged with the incoming text.
 */
package me.didit.sdk.features.bank.ui;

import kotlin.jvm.functions.Function1;
import me.didit.sdk.features.bank.BankAccountField;
import me.didit.sdk.features.bank.BankCredentialField;
import me.didit.sdk.features.bank.BankState;

import unnamed.l43;

public final class BankFieldCallback implements Function1 {
   /**
    * Kind 0 requires field to be a BankAccountField, and every other kind requires a
    * BankCredentialField. A mismatch throws ClassCastException only when invoke runs, not in the
    * constructor.
    */
   public final byte kind;
   public final Object field;
   public final BankState state;
   public final l43 onValue;
   public final l43 onSubmit;

   public BankFieldCallback(Object field, BankState state, l43 onValue, l43 onSubmit, byte kind) {
      this.kind = kind;
      this.field = field;
      this.state = state;
      this.onValue = onValue;
      this.onSubmit = onSubmit;
   }

   @Override
   public final Object invoke(Object text) {
      byte kind = this.kind;
      l43 onSubmit = this.onSubmit;
      l43 onValue = this.onValue;
      BankState state = this.state;
      Object field = this.field;
      Object result;
      // Only 0 is tested explicitly, so kinds 1, 2 or -1 all take the credential branch.
      switch (kind) {
         case 0:
            result = AccountFormContent.onValueChange((BankAccountField)field, state, onValue, onSubmit, (String)text);
            break;
         default:
            result = BankCredentialFormKt.updateTextValue((BankCredentialField)field, state, onValue, onSubmit, (String)text);
      }

      return result;
   }
}
