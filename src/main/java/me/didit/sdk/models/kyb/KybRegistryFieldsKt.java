/*
 * Holds the list of configurable KYB field names, an EU VAT country check, and a parser that turns
 * a JSON object of per-field flags into KybFieldRule entries. KybFieldsConfig builds its defaults
 * from the field list. A map returned by the parser can be passed to KybFieldsConfig.resolve,
 * where a null result falls back to the defaults.
 */
package me.didit.sdk.models.kyb;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.CollectionUtils;
import unnamed.MapFactory;
import unnamed.SetFactory;
import unnamed.StringUtils;

public final class KybRegistryFieldsKt {
   /**
    * Sixteen names, in the order that KybFieldsConfig's default map keeps.
    */
   private static final List<String> KYB_CONFIGURABLE_FIELDS = CollectionUtils.listOf(new String[]{"registration_number", "incorporation_date", "legal_address", "vat_number", "alternative_names", "tax_number", "company_type", "legal_entity_identifier", "location_of_registration", "nature_of_business", "registered_capital_amount", "registered_capital_currency", "website", "email", "phone", "control_scheme"});
   private static final Set<String> EU_VAT_COUNTRIES = SetFactory.setOf(new String[]{"AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "XI"});

   public static final List<String> getKYB_CONFIGURABLE_FIELDS() {
      return KYB_CONFIGURABLE_FIELDS;
   }

   /**
    * countryCode must be non-null, since toUpperCase is called on it; upper-casing with
    * Locale.ROOT lets "fr" match "FR".
    */
   public static final boolean isEuVatCountry(String countryCode) {
      Set<String> countries = EU_VAT_COUNTRIES;
      String upper = countryCode.toUpperCase(Locale.ROOT);
      // Only the two-letter country prefix is compared.
      return countries.contains(StringUtils.take(2, upper));
   }

   /**
    * Yields true only for a JSON boolean true under key. A missing object or key, or a non-boolean
    * such as the string "true", gives false.
    */
   private static final boolean readBooleanFlag(JsonObject obj, String key) {
      JsonElement value;
      if (obj != null) {
         value = obj.get(key);
      } else {
         value = null;
      }

      return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isBoolean() ? value.getAsBoolean() : false;
   }

   /**
    * Returns null unless element is a JSON object. Each property becomes one rule, in source
    * order. A property whose value is not an object gets enabled and required both false. For
    * example, {"website": {"enabled": true}, "email": 1} gives website shown but optional, and
    * email hidden.
    */
   public static final Map<String, KybFieldRule> parseKybRegistryFieldsConfig(JsonElement element) {
      if (element != null && element.isJsonObject()) {
         Set<Map.Entry<String, JsonElement>> entries = element.getAsJsonObject().entrySet();
         int capacity = MapFactory.mapCapacity(CollectionUtils.sizeOrDefault(entries));
         Map<String, KybFieldRule> rules = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);

         for (Map.Entry<String, JsonElement> entry : entries) {
            JsonElement inner = entry.getValue();
            JsonObject obj;
            if (inner != null && inner.isJsonObject()) {
               obj = inner.getAsJsonObject();
            } else {
               obj = null;
            }

            rules.put(entry.getKey(), new KybFieldRule(readBooleanFlag(obj, "enabled"), readBooleanFlag(obj, "required")));
         }

         return rules;
      }

      return null;
   }
}
