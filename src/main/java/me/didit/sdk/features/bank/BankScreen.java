/*
 * Eighteen bank screen states, in the order used by values() and getEntries. The entries object is
 * built once when the enum class initializes.
 */
package me.didit.sdk.features.bank;

import unnamed.nj6;
import unnamed.th1;

public enum BankScreen {
   LOADING,
   INTRO,
   PICKER,
   COUNTRY,
   CONSENT,
   ACCOUNTS,
   CLOSE_MATCH,
   MICRODEPOSIT,
   AMOUNTS,
   STATEMENT,
   ACCOUNT_FORM,
   ACCOUNT_CONFIRM,
   CREDENTIAL_FORM,
   WAITING,
   RESULT,
   NO_ROUTE,
   OTHER_WAYS,
   CONTINUED;

   private static final th1 $ENTRIES = nj6.b(values());

   public static th1 getEntries() {
      return $ENTRIES;
   }
}
