/*
 * Enumerates key-person role codes, each carrying the lowercase wire string used both by its Gson
 * @SerializedName and by its value field. Companion.from turns a raw string back into a constant
 * by walking the entries list built at class load. It returns null when nothing matches.
 */
package me.didit.sdk.models.kyb;

import com.google.gson.annotations.SerializedName;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EnumEntriesFactory;
import unnamed.TextUtils;
import unnamed.th1;

public enum KybKeyPersonRole {
   @SerializedName("director")
   DIRECTOR("director"),
   @SerializedName("non_executive_director")
   NON_EXECUTIVE_DIRECTOR("non_executive_director"),
   @SerializedName("secretary")
   SECRETARY("secretary"),
   @SerializedName("chairman")
   CHAIRMAN("chairman"),
   @SerializedName("ubo")
   UBO("ubo"),
   @SerializedName("shareholder")
   SHAREHOLDER("shareholder"),
   @SerializedName("representative")
   REPRESENTATIVE("representative"),
   @SerializedName("founder")
   FOUNDER("founder"),
   @SerializedName("legal_advisor")
   LEGAL_ADVISOR("legal_advisor"),
   @SerializedName("authorized_signatory")
   AUTHORIZED_SIGNATORY("authorized_signatory"),
   @SerializedName("trustee")
   TRUSTEE("trustee"),
   @SerializedName("beneficiary")
   BENEFICIARY("beneficiary"),
   @SerializedName("settlor")
   SETTLOR("settlor"),
   @SerializedName("protector")
   PROTECTOR("protector"),
   @SerializedName("other")
   OTHER("other");

   private final String value;
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private static final th1 $ENTRIES;

   private KybKeyPersonRole(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }

   static {
      // Built once from values(), so the entries follow declaration order and from checks DIRECTOR
      // first.
      $ENTRIES = EnumEntriesFactory.enumEntries(values());
   }

   public static th1 getEntries() {
      return $ENTRIES;
   }

   public static final class Companion {
      /**
       * This method is static, so callers write KybKeyPersonRole.Companion.from. Each value is
       * compared with TextUtils.equalsIgnoreCase in declaration order, and the first match is
       * returned. An unknown string such as "partner" runs the iterator dry and yields null, so
       * callers must handle a missing role.
       */
      public static KybKeyPersonRole from(String value) {
         Iterator iterator = KybKeyPersonRole.getEntries().iterator();

         Object element;
         KybKeyPersonRole result;
         search: {
            do {
               if (!iterator.hasNext()) {
                  result = null;
                  break search;
               }

               element = iterator.next();
            } while(!TextUtils.equalsIgnoreCase(((KybKeyPersonRole)element).getValue(), value));

            result = (KybKeyPersonRole)element;
         }

         return result;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
