/*
 * Lists event categories, each paired with the lowercase string that toWireJson writes as
 * event_category. getEntries returns an EnumEntries built once from values().
 */
package me.didit.sdk.signals;

import unnamed.EntriesFactory;
import unnamed.EnumEntries;

public enum DiditEventCategory {
   AUTH("auth"),
   SESSION("session"),
   GAMEPLAY("gameplay"),
   BONUS("bonus"),
   AFFILIATE("affiliate"),
   PAYMENT("payment"),
   DISPUTE("dispute"),
   SECURITY("security"),
   RESPONSIBLE_GAMBLING("responsible_gambling"),
   CUSTOM("custom");

   private static final EnumEntries $ENTRIES = EntriesFactory.entriesOf(values());
   private final String wireValue;

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   private DiditEventCategory(String wireValue) {
      this.wireValue = wireValue;
   }

   /**
    * Differs from name(): for example, RESPONSIBLE_GAMBLING gives responsible_gambling.
    */
   public final String getWireValue() {
      return this.wireValue;
   }
}
