/*
 * Lists the three liveness check methods, each tied to the same upper-case string that Gson uses.
 * The static from delegates to Companion.from, which walks the entries built at class load.
 */
package me.didit.sdk.models.session;

import com.google.gson.annotations.SerializedName;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EnumEntriesFactory;
import unnamed.TextUtils;
import unnamed.th1;

public enum LivenessMethod {
   @SerializedName("ACTIVE_3D")
   ACTIVE_3D("ACTIVE_3D"),
   @SerializedName("FLASHING")
   FLASHING("FLASHING"),
   @SerializedName("PASSIVE")
   PASSIVE("PASSIVE");

   private final String value;
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public static LivenessMethod from(String value) { return Companion.from(value); }
   private static final th1 $ENTRIES;

   private LivenessMethod(String value) {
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
       * Matches with TextUtils.equalsIgnoreCase in declaration order. Unlike CompletionDisplayMode
       * there is no fallback, so an unmatched string such as "VIDEO" yields null and callers must
       * handle it.
       */
      public final LivenessMethod from(String value) {
         Iterator iterator = LivenessMethod.getEntries().iterator();

         Object element;
         LivenessMethod result;
         search: {
            do {
               if (!iterator.hasNext()) {
                  result = null;
                  break search;
               }

               element = iterator.next();
            } while(!TextUtils.equalsIgnoreCase(((LivenessMethod)element).getValue(), value));

            result = (LivenessMethod)element;
         }

         return result;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
