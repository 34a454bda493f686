/*
 * Lists each language the SDK offers, with its code, its name in that language and the tag used to
 * pick Android resources. The Companion turns external tags into these constants: it normalizes
 * alternate platform tags, then scans the entries in declaration order for a matching code.
 * fromDeviceLocale applies this to the default locale, preferring a language-plus-region match,
 * then the language alone, then English.
 */
package me.didit.sdk.core.localization;

import java.util.List;
import java.util.Locale;

import unnamed.EnumEntries;
import unnamed.EnumEntryUtils;
import unnamed.StringHelpers;
import unnamed.StringUtils;

public enum SupportedLanguage {

    /**
     * Arguments are the code matched by fromCode, the native display name, and the resource tag
     * that getLocale splits; Hebrew is the only entry where code and resource tag differ.
     */
    ENGLISH("en", "English", "en"),
    ALBANIAN("sq", "Shqip", "sq"),
    ARABIC("ar", "العربية", "ar"),
    BULGARIAN("bg", "Български", "bg"),
    BENGALI("bn", "বাংলা", "bn"),
    BOSNIAN("bs", "Bosanski", "bs"),
    CATALAN("ca", "Català", "ca"),
    MONTENEGRIN("sr-ME", "Crnogorski", "sr-ME"),
    CZECH("cs", "Čeština", "cs"),
    DANISH("da", "Dansk", "da"),
    GERMAN("de", "Deutsch", "de"),
    GREEK("el", "Ελληνικά", "el"),
    SPANISH("es", "Español", "es"),
    ESTONIAN("et", "Eesti", "et"),
    PERSIAN("fa", "فارسی", "fa"),
    FINNISH("fi", "Suomi", "fi"),
    FRENCH("fr", "Français", "fr"),
    /**
     * Matched by "he", while its resources use "iw"; normalizeLanguageCode also maps an incoming
     * "iw" to "he".
     */
    HEBREW("he", "עברית", "iw"),
    HINDI("hi", "हिन्दी", "hi"),
    CROATIAN("hr", "Hrvatski", "hr"),
    HUNGARIAN("hu", "Magyar", "hu"),
    ARMENIAN("hy", "Հայերեն", "hy"),
    INDONESIAN("id", "Bahasa Indonesia", "id"),
    ITALIAN("it", "Italiano", "it"),
    JAPANESE("ja", "日本語", "ja"),
    GEORGIAN("ka", "ქართული", "ka"),
    KAZAKH("kk", "Қазақша", "kk"),
    KOREAN("ko", "한국어", "ko"),
    KYRGYZ("ky", "Кыргызча", "ky"),
    LITHUANIAN("lt", "Lietuvių", "lt"),
    LATVIAN("lv", "Latviešu", "lv"),
    MACEDONIAN("mk", "Македонски", "mk"),
    MONGOLIAN("mn", "Монгол", "mn"),
    MALAY("ms", "Bahasa Melayu", "ms"),
    DUTCH("nl", "Nederlands", "nl"),
    NORWEGIAN("no", "Norsk", "no"),
    POLISH("pl", "Polski", "pl"),
    PORTUGUESE("pt", "Português", "pt"),
    PORTUGUESE_BRAZIL("pt-BR", "Português (Brasil)", "pt-BR"),
    ROMANIAN("ro", "Română", "ro"),
    RUSSIAN("ru", "Русский", "ru"),
    SLOVAK("sk", "Slovenčina", "sk"),
    SLOVENIAN("sl", "Slovenščina", "sl"),
    SOMALI("so", "Soomaali", "so"),
    SERBIAN("sr", "Српски", "sr"),
    SWEDISH("sv", "Svenska", "sv"),
    THAI("th", "ไทย", "th"),
    TURKISH("tr", "Türkçe", "tr"),
    UKRAINIAN("uk", "Українська", "uk"),
    UZBEK("uz", "Oʻzbek", "uz"),
    VIETNAMESE("vi", "Tiếng Việt", "vi"),
    CHINESE("zh", "中文", "zh"),
    CHINESE_SIMPLIFIED("zh-CN", "简体中文", "zh-CN"),
    CHINESE_TRADITIONAL("zh-TW", "繁體中文", "zh-TW");

    private final String code;
    private final String displayName;
    private final String androidResourceCode;

    private SupportedLanguage(String code, String displayName, String androidResourceCode) {
        this.code = code;
        this.displayName = displayName;
        this.androidResourceCode = androidResourceCode;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getAndroidResourceCode() {
        return this.androidResourceCode;
    }

    public final Locale getLocale$sdk_core_release() {
        // Splits the resource tag on "-": "pt-BR" gives Locale("pt", "BR"), "zh-TW" gives
        // Locale("zh", "TW"), and a single part such as "iw" gives a language-only Locale("iw").
        List<String> parts = StringUtils.split(this.androidResourceCode, "-");
        if (parts.size() > 1) return new Locale(parts.get(0), parts.get(1));
        return new Locale(parts.get(0));
    }

    /**
     * RTL languages, Hindi, Bengali and Thai use plain type.
     */
    public final boolean getUsesPlainType() {
        // True for six entries: the three right-to-left languages plus Hindi, Bengali and Thai.
        return this.isRtl() || this == HINDI || this == BENGALI || this == THAI;
    }

    public final boolean isRtl() {
        return this == ARABIC || this == PERSIAN || this == HEBREW;
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Maps alternate Android platform tags to canonical SupportedLanguage
         * codes.
         */
        private String normalizeLanguageCode(String code) {
            // "cnr" is folded onto the Montenegrin entry's code and "iw" onto Hebrew's; any other
            // code only has "_" turned into "-", so "zh_TW" becomes "zh-TW".
            if (StringHelpers.isSame(code, "cnr")) return "sr-ME";
            if (StringHelpers.isSame(code, "iw")) return "he";
            return StringHelpers.replace(code, "_", "-");
        }

        public SupportedLanguage fromCode(String code) {
            String normalized = this.normalizeLanguageCode(code);
            // First match in declaration order wins; an unknown code yields null, so callers must
            // handle that.
            for (SupportedLanguage lang : SupportedLanguage.getEntries()) {
                if (StringHelpers.isSame(lang.getCode(), normalized)) return lang;
            }
            return null;
        }

        /**
         * Maps the default locale to a `SupportedLanguage`, trying
         * `<lang>-<region>` first, then bare `<lang>`, and falling back
         * to English.
         */
        public SupportedLanguage fromDeviceLocale() {
            Locale locale = Locale.getDefault();
            String language = this.normalizeLanguageCode(locale.getLanguage());
            String country = locale.getCountry();
            // A region-scoped try comes first, so "pt" with "BR" gives PORTUGUESE_BRAZIL. "en"
            // with "US" has no "en-US" entry and falls through to ENGLISH. "zh" with "HK" falls
            // through to CHINESE. "cnr" with "ME" tries "sr-ME-ME", misses, then matches "sr-ME".
            // An empty country skips straight to the bare code.
            if (country.length() > 0) {
                SupportedLanguage scoped = this.fromCode(language + "-" + country);
                if (scoped != null) return scoped;
            }
            SupportedLanguage bare = this.fromCode(language);
            // Any language with no entry, scoped or bare, resolves to English, so this method
            // never returns null.
            return bare != null ? bare : SupportedLanguage.ENGLISH;
        }

        public final SupportedLanguage getDefault() {
            return SupportedLanguage.default_;
        }
    }

    public static final Companion Companion = new Companion();

    public static SupportedLanguage fromCode(String code) { return Companion.fromCode(code); }

    public static SupportedLanguage fromDeviceLocale() { return Companion.fromDeviceLocale(); }

    private static final EnumEntries<SupportedLanguage> $ENTRIES =
        EnumEntryUtils.enumEntries(SupportedLanguage.values());

    public static EnumEntries<SupportedLanguage> getEntries() {
        return SupportedLanguage.$ENTRIES;
    }

    /** Default language. */
    private static final SupportedLanguage default_ = SupportedLanguage.ENGLISH;

}
