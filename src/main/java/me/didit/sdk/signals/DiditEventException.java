/*
 * Exception that carries a DiditEventErrorType plus an optional status, the affected event ids and
 * an errors map, while the message goes to Exception. The two-argument constructor goes through
 * the mask constructor, so the parts it leaves out take defaults.
 */
package me.didit.sdk.signals;

import java.util.List;
import java.util.Map;

import unnamed.DefaultConstructorMarker;
import unnamed.EmptyLists;

public final class DiditEventException extends Exception {
   private final DiditEventErrorType type;
   private final Integer status;
   private final List<String> eventIds;
   private final Map<String, Object> errors;

   public DiditEventException(DiditEventErrorType type, String message) {
      // Mask 28 sets bits 4, 8 and 16, so status and errors become null and eventIds becomes
      // EmptyLists.INSTANCE rather than null.
      this(type, message, null, null, null, 28, (DefaultConstructorMarker) null);
   }

   public DiditEventException(DiditEventErrorType type, String message, Integer status, List<String> eventIds, Map<String, ? extends Object> errors) {
      super(message);
      this.type = type;
      this.status = status;
      this.eventIds = eventIds;
      // An unchecked cast widens the wildcard map type to Map<String, Object>, and the map is
      // stored as given.
      this.errors = (Map<String, Object>) errors;
   }

   // Applies default values for the arguments flagged in mask
   public DiditEventException(DiditEventErrorType type, String message, Integer status, List eventIds, Map errors, int mask, DefaultConstructorMarker marker) {
      this(type, message, (mask & 4) != 0 ? null : status, (mask & 8) != 0 ? EmptyLists.INSTANCE : eventIds, (mask & 16) != 0 ? null : errors);
   }

   public final DiditEventErrorType getType() {
      return this.type;
   }

   public final Integer getStatus() {
      return this.status;
   }

   public final List<String> getEventIds() {
      return this.eventIds;
   }

   public final Map<String, Object> getErrors() {
      return this.errors;
   }
}
