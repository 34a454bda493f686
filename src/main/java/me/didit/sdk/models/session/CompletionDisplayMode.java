/*
 * Maps a completion display setting string to one of two modes, with a fallback so the lookup
 * never yields null. The entries list is built once from values(), and Companion.from walks it in
 * declaration order.
 */
package me.didit.sdk.models.session;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EnumEntriesFactory;
import unnamed.TextUtils;
import unnamed.th1;

public enum CompletionDisplayMode {
   DECISION("decision"),
   SUBMITTED("submitted");

   private final String value;
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private static final th1 $ENTRIES;

   private CompletionDisplayMode(String value) {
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

   /**
    * Delegates to Companion.from, so Java callers get the same DECISION fallback.
    */
   public static CompletionDisplayMode from(String value) {
      return Companion.from(value);
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Compares each value with TextUtils.equalsIgnoreCase. When no value matches, for example
       * "summary", DECISION is returned instead of null.
       */
      public final CompletionDisplayMode from(String value) {
         Iterator iterator = CompletionDisplayMode.getEntries().iterator();

         Object element;
         CompletionDisplayMode result;
         search: {
            do {
               if (!iterator.hasNext()) {
                  result = null;
                  break search;
               }

               element = iterator.next();
            } while(!TextUtils.equalsIgnoreCase(((CompletionDisplayMode)element).getValue(), value));

            result = (CompletionDisplayMode)element;
         }

         return result == null ? CompletionDisplayMode.DECISION : result;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
