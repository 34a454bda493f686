/*
 * Describes the proof-of-address document kinds, giving each a wire value, an English display
 * name, a string resource id, an icon name and a drawable id. The three switch methods map each
 * constant to its UI assets, and Companion.from resolves a wire string back to a constant.
 * GOVERNMENT_ISSUED_DOCUMENT and OTHER_POA_DOCUMENT share the same receipt icon.
 */
package me.didit.sdk.models.session;

import com.google.gson.annotations.SerializedName;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import me.didit.sdk.R;

import unnamed.EnterManuallyClick;
import unnamed.EnumEntriesFactory;
import unnamed.TextUtils;
import unnamed.th1;

public enum POADocumentType {
   @SerializedName("UTILITY_BILL")
   UTILITY_BILL("UTILITY_BILL", "Utility Bill"),
   @SerializedName("BANK_STATEMENT")
   BANK_STATEMENT("BANK_STATEMENT", "Bank Statement"),
   @SerializedName("GOVERNMENT_ISSUED_DOCUMENT")
   GOVERNMENT_ISSUED_DOCUMENT("GOVERNMENT_ISSUED_DOCUMENT", "Government Issued Document"),
   @SerializedName("OTHER_POA_DOCUMENT")
   OTHER_POA_DOCUMENT("OTHER_POA_DOCUMENT", "Other");

   private final String value;
   /**
    * Fixed English text; getDisplayNameResId supplies the matching Android string resource
    * instead.
    */
   private final String displayName;
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private static final th1 $ENTRIES;

   private POADocumentType(String value, String displayName) {
      this.value = value;
      this.displayName = displayName;
   }

   public final String getValue() {
      return this.value;
   }

   public final String getDisplayName() {
      return this.displayName;
   }

   /**
    * Each of the four constants has its own resource. The default branch can only run for a
    * constant not listed, so a new constant needs a case here and in both icon methods.
    */
   public final int getDisplayNameResId() {
      switch (this) {
         case UTILITY_BILL:
            return R.string.poa_doc_utility_bill;
         case BANK_STATEMENT:
            return R.string.poa_doc_bank_statement;
         case GOVERNMENT_ISSUED_DOCUMENT:
            return R.string.poa_doc_government_document;
         case OTHER_POA_DOCUMENT:
            return R.string.poa_doc_other;
         default:
            EnterManuallyClick.noWhenBranchMatched();
            return 0;
      }
   }

   /**
    * Names mirror getIconResId: "house" pairs with ic_house, "bank" with ic_bank, and
    * "receipt-text" with ic_receipt_text.
    */
   public final String getIconName() {
      switch (this) {
         case UTILITY_BILL:
            return "house";
         case BANK_STATEMENT:
            return "bank";
         case GOVERNMENT_ISSUED_DOCUMENT:
            return "receipt-text";
         case OTHER_POA_DOCUMENT:
            return "receipt-text";
         default:
            EnterManuallyClick.noWhenBranchMatched();
            return null;
      }
   }

   public final int getIconResId() {
      switch (this) {
         case UTILITY_BILL:
            return R.drawable.ic_house;
         case BANK_STATEMENT:
            return R.drawable.ic_bank;
         case GOVERNMENT_ISSUED_DOCUMENT:
            return R.drawable.ic_receipt_text;
         case OTHER_POA_DOCUMENT:
            return R.drawable.ic_receipt_text;
         default:
            EnterManuallyClick.noWhenBranchMatched();
            return 0;
      }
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
       * Compares with TextUtils.equalsIgnoreCase in declaration order, and unknown strings such as
       * "PAYSLIP" yield null. The lookup uses value, not displayName, so "Utility Bill" does not
       * match.
       */
      public final POADocumentType from(String value) {
         Iterator iterator = POADocumentType.getEntries().iterator();

         Object element;
         POADocumentType result;
         search: {
            do {
               if (!iterator.hasNext()) {
                  result = null;
                  break search;
               }

               element = iterator.next();
            } while(!TextUtils.equalsIgnoreCase(((POADocumentType)element).getValue(), value));

            result = (POADocumentType)element;
         }

         return result;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
