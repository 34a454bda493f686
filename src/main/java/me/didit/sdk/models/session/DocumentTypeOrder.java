/*
 * Chooses the order in which identity document types are offered for a country. forCountry returns
 * the shared default list unless the code has an entry in countryOverrides. In that case the
 * override types come first and the remaining defaults follow in their usual order.
 */
package me.didit.sdk.models.session;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.didit.sdk.models.DocumentType;

import unnamed.CollectionUtils;
import unnamed.ErrorCode;
import unnamed.ListUtils;
import unnamed.MapFactory;

public final class DocumentTypeOrder {
   public static final DocumentTypeOrder INSTANCE = new DocumentTypeOrder();
   private static final List<DocumentType> defaultOrder;
   private static final Map<String, List<DocumentType>> countryOverrides;
   public static final int $stable = 8;

   private DocumentTypeOrder() {
   }

   /**
    * A null code, or one without an override, returns defaultOrder itself. For "aus", upper-casing
    * gives "AUS", so the result is DRIVERS_LICENSE, PASSPORT, ID_CARD, then RESIDENCE_PERMIT,
    * HEALTH_INSURANCE_CARD, TAX_CARD, SOCIAL_SECURITY_CARD and FIREARM_LICENSE.
    */
   public static final List<DocumentType> forCountry(String iso2) {
      if (iso2 != null) {
         Map<String, List<DocumentType>> overrides = countryOverrides;
         String upper = iso2.toUpperCase(Locale.ROOT);
         List<DocumentType> priority = overrides.get(upper);
         if (priority != null) {
            // Country-specific types come first, followed by the remaining defaults.
            ArrayList<DocumentType> remaining = new ArrayList<>();
            Iterator<DocumentType> iterator = defaultOrder.iterator();

            while(iterator.hasNext()) {
               DocumentType type = iterator.next();
               // Filtering out the priority types keeps any type from appearing twice in the
               // combined list, which is built fresh on each call.
               if (!priority.contains(type)) {
                  remaining.add(type);
               }
            }

            return ListUtils.plus(priority, remaining);
         }
      }

      return defaultOrder;
   }

   static {
      DocumentType[] types = new DocumentType[]{DocumentType.ID_CARD, DocumentType.PASSPORT, DocumentType.DRIVERS_LICENSE, DocumentType.RESIDENCE_PERMIT, DocumentType.HEALTH_INSURANCE_CARD, DocumentType.TAX_CARD, DocumentType.SOCIAL_SECURITY_CARD, DocumentType.FIREARM_LICENSE};
      defaultOrder = CollectionUtils.listOf(types);
      // Override keys are three-letter strings, and forCountry only upper-cases its argument
      // before the lookup.
      ErrorCode[] pairs = new ErrorCode[]{new ErrorCode("AUS", CollectionUtils.listOf(new DocumentType[]{DocumentType.DRIVERS_LICENSE, DocumentType.PASSPORT, DocumentType.ID_CARD})), new ErrorCode("NZL", CollectionUtils.listOf(new DocumentType[]{DocumentType.DRIVERS_LICENSE, DocumentType.PASSPORT, DocumentType.ID_CARD}))};
      countryOverrides = MapFactory.mapOf(pairs);
   }
}
