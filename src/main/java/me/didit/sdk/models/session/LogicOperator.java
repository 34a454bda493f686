/*
 * Represents how conditions are joined, using two lowercase operator strings. Companion.from, also
 * reached through the static from, resolves a string and falls back to AND, so callers always get
 * a non-null operator.
 */
package me.didit.sdk.models.session;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.BitmapIdentityChecker;
import unnamed.EnumEntriesFactory;
import unnamed.th1;

public enum LogicOperator {
   AND("and"),
   OR("or");

   private final String value;
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public static LogicOperator from(String value) { return Companion.from(value); }
   private static final th1 $ENTRIES;

   private LogicOperator(String value) {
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
       * Matching uses BitmapIdentityChecker.areEqual. Only a value matching "or" selects OR; any
       * other input, such as "xor", yields AND.
       */
      public final LogicOperator from(String value) {
         Iterator iterator = LogicOperator.getEntries().iterator();

         Object element;
         LogicOperator result;
         search: {
            do {
               if (!iterator.hasNext()) {
                  result = null;
                  break search;
               }

               element = iterator.next();
            } while(!BitmapIdentityChecker.areEqual(((LogicOperator)element).getValue(), value));

            result = (LogicOperator)element;
         }

         LogicOperator operator = result;
         // Because of this default, an unknown operator in the data combines conditions as AND
         // rather than failing.
         return operator == null ? LogicOperator.AND : operator;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
