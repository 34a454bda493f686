/*
 * Six bank data row kinds in declaration order; getEntries returns the th1 built once from
 * values().
 */
package me.didit.sdk.features.bank;

import unnamed.nj6;
import unnamed.th1;

public enum BankScopeRow {
   HOLDER_NAME,
   ACCOUNT_MASKED,
   ACCOUNT_FULL,
   BALANCE,
   TRANSACTIONS,
   INCOME;

   private static final th1 $ENTRIES = nj6.b(values());

   public static th1 getEntries() {
      return $ENTRIES;
   }
}
