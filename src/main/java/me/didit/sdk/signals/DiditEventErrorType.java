/*
 * Lists five error kinds used as DiditEventException's type, with getEntries built once from
 * values().
 */
package me.didit.sdk.signals;

import unnamed.EntriesFactory;
import unnamed.EnumEntries;

public enum DiditEventErrorType {
   INVALID_TOKEN,
   EXPIRED_TOKEN,
   MONITORING_DISABLED,
   VALIDATION,
   DROPPED;

   private static final EnumEntries $ENTRIES = EntriesFactory.entriesOf(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
