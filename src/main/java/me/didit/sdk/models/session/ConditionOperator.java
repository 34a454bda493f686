/*
 * Names the comparison operators a session condition can use, each tied to a lowercase string.
 * Companion.from, also reachable through the static from, looks a string up among the entries
 * built at class load. It returns null when none matches, leaving the caller to decide what an
 * unknown operator means.
 */
package me.didit.sdk.models.session;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.BitmapIdentityChecker;
import unnamed.EnumEntriesFactory;
import unnamed.th1;

public enum ConditionOperator {
   EQUALS("equals"),
   NOT_EQUALS("not_equals"),
   CONTAINS("contains"),
   GREATER_THAN("greater_than"),
   GREATER_THAN_OR_EQUALS("greater_than_or_equals"),
   LESS_THAN("less_than"),
   LESS_THAN_OR_EQUALS("less_than_or_equals"),
   IN("in"),
   NOT_IN("not_in"),
   IS_EMPTY("is_empty"),
   IS_NOT_EMPTY("is_not_empty");

   private final String value;
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public static ConditionOperator from(String value) { return Companion.from(value); }
   private static final th1 $ENTRIES;

   private ConditionOperator(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }

   static {
      $ENTRIES = EnumEntriesFactory.enumEntries(values());
   }

   public static th1 getEntries() {
      return $ENTRIES;
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Unlike CompletionDisplayMode and LivenessMethod, which use TextUtils.equalsIgnoreCase,
       * this lookup matches through BitmapIdentityChecker.areEqual. The first of the eleven
       * entries whose value matches is returned, and a string such as "between" yields null.
       */
      public final ConditionOperator from(String value) {
         Iterator iterator = ConditionOperator.getEntries().iterator();

         Object element;
         ConditionOperator result;
         search: {
            do {
               if (!iterator.hasNext()) {
                  result = null;
                  break search;
               }

               element = iterator.next();
            } while(!BitmapIdentityChecker.areEqual(((ConditionOperator)element).getValue(), value));

            result = (ConditionOperator)element;
         }

         return result;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
