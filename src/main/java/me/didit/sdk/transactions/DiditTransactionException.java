/*
 * Abstract exception for transaction failures, with four nested final subclasses: expired token,
 * invalid token, network failure and validation errors. ExpiredToken, InvalidToken and Validation
 * pass mask 2, which forces a null cause, while Network keeps the wrapped throwable as its cause.
 * Validation also carries a map of field errors.
 */
package me.didit.sdk.transactions;

import java.util.Map;

import unnamed.DefaultConstructorMarker;

public abstract class DiditTransactionException extends Exception {
   public static final int $stable = 0;

   private DiditTransactionException(String message, Throwable cause) {
      super(message, cause);
   }

   // Applies the default cause when flagged in mask
   public DiditTransactionException(String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
      // Bit 2 replaces the given cause with null. The marker-only constructor then hands message
      // and cause to the private one.
      this(message, (mask & 2) != 0 ? null : cause, (DefaultConstructorMarker)null);
   }

   public DiditTransactionException(String message, Throwable cause, DefaultConstructorMarker marker) {
      this(message, cause);
   }

   public static final class ExpiredToken extends DiditTransactionException {
      public static final int $stable = 0;

      public ExpiredToken(String message) {
         super(message, (Throwable)null, 2, (DefaultConstructorMarker)null);
      }
   }

   public static final class InvalidToken extends DiditTransactionException {
      public static final int $stable = 0;

      public InvalidToken(String message) {
         super(message, (Throwable)null, 2, (DefaultConstructorMarker)null);
      }
   }

   public static final class Network extends DiditTransactionException {
      public static final int $stable = 0;

      public Network(Throwable cause) {
         // cause must be non-null because getMessage is called on it. A null message falls back to
         // "Network error".
         super(cause.getMessage() == null ? "Network error" : cause.getMessage(), cause, (DefaultConstructorMarker)null);
      }
   }

   public static final class Validation extends DiditTransactionException {
      private final Map<String, Object> fieldErrors;
      public static final int $stable = 8;

      public Validation(Map<String, ? extends Object> fieldErrors, String message) {
         super(message, (Throwable)null, 2, (DefaultConstructorMarker)null);
         // An unchecked cast widens the wildcard type, and the map is stored as given.
         this.fieldErrors = (Map<String, Object>) fieldErrors;
      }

      public final Map<String, Object> getFieldErrors() {
         return this.fieldErrors;
      }
   }
}
