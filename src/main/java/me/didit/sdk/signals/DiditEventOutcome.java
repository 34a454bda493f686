/*
 * Lists the three outcomes ACCEPTED, REPLAYED and REJECTED, with getEntries built from values().
 */
package me.didit.sdk.signals;

import unnamed.EntriesFactory;
import unnamed.EnumEntries;

public enum DiditEventOutcome {
   ACCEPTED,
   REPLAYED,
   REJECTED;

   private static final EnumEntries $ENTRIES = EntriesFactory.entriesOf(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
