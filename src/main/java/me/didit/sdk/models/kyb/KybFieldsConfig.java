/*
 * Decides whether each KYB form field is shown and whether it must be filled, using a map from
 * field name to KybFieldRule. Instances come either as the shared DEFAULT, built once from the
 * configurable-field list in KybRegistryFieldsKt, or from resolve, which combines those defaults
 * with rules passed in. The static initializer must build DEFAULTS before DEFAULT wraps it.
 * Queries for a field with no rule answer false.
 */
package me.didit.sdk.models.kyb;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.BitmapIdentityChecker;
import unnamed.CollectionUtils;
import unnamed.MapFactory;

public final class KybFieldsConfig {
   /**
    * Lookup table read by both queries; DEFAULT is given the DEFAULTS map itself, since the
    * constructor stores what it receives.
    */
   private final Map<String, KybFieldRule> rules;
   private static final Map<String, KybFieldRule> DEFAULTS;
   public static final KybFieldsConfig DEFAULT;
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   public static KybFieldsConfig resolve(Map<String, KybFieldRule> rules) { return Companion.resolve(rules); }
   public static final int $stable = 8;

   private KybFieldsConfig(Map<String, KybFieldRule> rules) {
      this.rules = rules;
   }

   /**
    * A field with no rule is hidden, for example a name outside the configurable list when DEFAULT
    * is used.
    */
   public final boolean isShown(String field) {
      KybFieldRule rule = this.rules.get(field);
      return rule != null ? rule.getEnabled() : false;
   }

   public final boolean isRequired(String field) {
      KybFieldRule rule = this.rules.get(field);
      if (rule != null) {
         // A rule counts as required only when it is also enabled, so a rule with enabled false
         // and required true gives false here.
         return rule.getEnabled() && rule.getRequired();
      } else {
         return false;
      }
   }

   public KybFieldsConfig(Map rules, DefaultConstructorMarker marker) {
      this(rules);
   }

   static {
      // Every configurable field is shown by default; only the incorporation date is required.
      Iterable<String> fields = KybRegistryFieldsKt.getKYB_CONFIGURABLE_FIELDS();
      int capacity = MapFactory.mapCapacity(CollectionUtils.sizeOrDefault(fields));
      // Capacity comes from the field count via MapFactory.mapCapacity and is never below 16;
      // LinkedHashMap keeps the fields in list order.
      LinkedHashMap<String, KybFieldRule> defaults = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
      Iterator<String> iterator = fields.iterator();

      while(iterator.hasNext()) {
         String field = iterator.next();
         defaults.put(field, new KybFieldRule(true, BitmapIdentityChecker.areEqual(field, "incorporation_date")));
      }

      DEFAULTS = defaults;
      DEFAULT = new KybFieldsConfig(DEFAULTS);
   }

   public static final class Companion {
      private Companion() {
      }

      public final KybFieldsConfig getDEFAULT() {
         return KybFieldsConfig.DEFAULT;
      }

      public final KybFieldsConfig resolve(Map<String, KybFieldRule> rules) {
         // A null map yields the shared DEFAULT; otherwise each call builds a new instance from
         // MapFactory.plus(DEFAULTS, rules).
         return rules == null ? this.getDEFAULT() : new KybFieldsConfig(MapFactory.plus(KybFieldsConfig.DEFAULTS, rules), (DefaultConstructorMarker)null);
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
