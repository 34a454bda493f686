/*
 * Converts between ISO alpha-2 codes, alpha-3 codes and telephone calling codes, and produces
 * country display names and flag image URLs, including several non-standard territory codes.
 * Alpha-3 to alpha-2 lookups try a special table, then a fixed standard table, then a lazily
 * created map. Alpha-2 to alpha-3 lookups try a special table and then java.util.Locale. Name
 * lookups try an Android string resource resolved in the SDK locale, then fixed English names,
 * then Locale's display name, so names depend on DiditSdk's application context and locale. All
 * state is static maps plus two lazy values, and input codes are upper-cased with Locale.ROOT
 * before any lookup.
 */
package me.didit.sdk.core.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.didit.sdk.DiditSdk;
import me.didit.sdk.core.network.ApiConfig;

import unnamed.StringUtils;
import unnamed.MapFactory;
import unnamed.ErrorCode;
import unnamed.ComparisonUtils;
import unnamed.LazyInitializer;
import unnamed.PairFactory;
import unnamed.CollectionUtils;
import unnamed.CountryInfo;
import unnamed.LazyValue;
import unnamed.LazyFactory;

public final class CountryUtils {
    /**
     * Shared instance; every public method is static, so it is only used as a receiver in
     * getAllCountriesWithCallingCodes.
     */
    public static final CountryUtils INSTANCE = new CountryUtils();
    /**
     * Special three-letter codes checked first by alpha3ToAlpha2, so for example "RKS" gives "XK"
     * before the standard table is consulted. "GBD" maps to "IO", which has no entry in
     * specialAlpha2ToAlpha3, so converting back through alpha2ToAlpha3 falls through to Locale.
     */
    private static final Map<String, String> specialAlpha3ToAlpha2 = MapFactory.mapOf(new ErrorCode("ABK", "AB"), new ErrorCode("DPR", "DP"), new ErrorCode("TRN", "TS"), new ErrorCode("RKS", "XK"), new ErrorCode("XOM", "XM"), new ErrorCode("NIU", "NU"), new ErrorCode("LPR", "LP"), new ErrorCode("RSL", "XS"), new ErrorCode("GBD", "IO"));
    /**
     * Checked before Locale in alpha2ToAlpha3, because Locale has no ISO3 value for codes such as
     * "AB" or "DP" and would throw or return empty.
     */
    private static final Map<String, String> specialAlpha2ToAlpha3 = MapFactory.mapOf(new ErrorCode("AB", "ABK"), new ErrorCode("DP", "DPR"), new ErrorCode("TS", "TRN"), new ErrorCode("XK", "RKS"), new ErrorCode("XM", "XOM"), new ErrorCode("NU", "NIU"), new ErrorCode("LP", "LPR"), new ErrorCode("XS", "RSL"));
    /**
     * Fixed English names keyed by both two- and three-letter forms, so getCountryName can match
     * its upper-cased input directly without converting it first.
     */
    private static final Map<String, String> specialCountryNames = MapFactory.mapOf(new ErrorCode("AB", "Abkhazia"), new ErrorCode("ABK", "Abkhazia"), new ErrorCode("DP", "Donetsk People's Republic"), new ErrorCode("DPR", "Donetsk People's Republic"), new ErrorCode("TS", "Transnistria"), new ErrorCode("TRN", "Transnistria"), new ErrorCode("XK", "Kosovo"), new ErrorCode("RKS", "Kosovo"), new ErrorCode("XM", "Sovereign Military Order of Malta"), new ErrorCode("XOM", "Sovereign Military Order of Malta"), new ErrorCode("NU", "Niue"), new ErrorCode("NIU", "Niue"), new ErrorCode("LP", "Luhansk People's Republic"), new ErrorCode("LPR", "Luhansk People's Republic"), new ErrorCode("TW", "Taiwan"), new ErrorCode("TWN", "Taiwan"), new ErrorCode("XS", "Somaliland"), new ErrorCode("RSL", "Somaliland"), new ErrorCode("GBD", "British Overseas Territory"));
    /**
     * Android string resource names keyed only by alpha-2, so getLocalizedSpecialCountryName
     * converts a three-letter input before looking here; "IO" has no entry, so "GBD" never gets a
     * localized resource name.
     */
    private static final Map<String, String> specialCountryStringNames = MapFactory.mapOf(new ErrorCode("AB", "countries_ab"), new ErrorCode("DP", "countries_dp"), new ErrorCode("TS", "countries_ts"), new ErrorCode("XK", "countries_rks"), new ErrorCode("XM", "countries_xom"), PairFactory.of("NU", "countries_niu"), PairFactory.of("LP", "countries_lpr"), PairFactory.of("XS", "countries_rsl"), PairFactory.of("TW", "countries_twn"));
    /**
     * Second stage of alpha3ToAlpha2, used when the special table misses; both "RKS" (special) and
     * "XKX" (here) resolve to "XK".
     */
    private static final Map<String, String> standardAlpha3ToAlpha2 = MapFactory.mapOf(PairFactory.of("AFG", "AF"), PairFactory.of("ALB", "AL"), PairFactory.of("DZA", "DZ"), PairFactory.of("AND", "AD"), PairFactory.of("AGO", "AO"), PairFactory.of("ARG", "AR"), PairFactory.of("ARM", "AM"), PairFactory.of("AUS", "AU"), PairFactory.of("AUT", "AT"), PairFactory.of("AZE", "AZ"), PairFactory.of("BHS", "BS"), PairFactory.of("BHR", "BH"), PairFactory.of("BGD", "BD"), PairFactory.of("BRB", "BB"), PairFactory.of("BLR", "BY"), PairFactory.of("BEL", "BE"), PairFactory.of("BLZ", "BZ"), PairFactory.of("BEN", "BJ"), PairFactory.of("BTN", "BT"), PairFactory.of("BOL", "BO"), PairFactory.of("BIH", "BA"), PairFactory.of("BWA", "BW"), PairFactory.of("BRA", "BR"), PairFactory.of("BRN", "BN"), PairFactory.of("BGR", "BG"), PairFactory.of("BFA", "BF"), PairFactory.of("BDI", "BI"), PairFactory.of("KHM", "KH"), PairFactory.of("CMR", "CM"), PairFactory.of("CAN", "CA"), PairFactory.of("CPV", "CV"), PairFactory.of("CAF", "CF"), PairFactory.of("TCD", "TD"), PairFactory.of("CHL", "CL"), PairFactory.of("CHN", "CN"), PairFactory.of("COL", "CO"), PairFactory.of("COM", "KM"), PairFactory.of("COG", "CG"), PairFactory.of("COD", "CD"), PairFactory.of("CRI", "CR"), PairFactory.of("CIV", "CI"), PairFactory.of("HRV", "HR"), PairFactory.of("CUB", "CU"), PairFactory.of("CYP", "CY"), PairFactory.of("CZE", "CZ"), PairFactory.of("DNK", "DK"), PairFactory.of("DJI", "DJ"), PairFactory.of("DMA", "DM"), PairFactory.of("DOM", "DO"), PairFactory.of("ECU", "EC"), PairFactory.of("EGY", "EG"), PairFactory.of("SLV", "SV"), PairFactory.of("GNQ", "GQ"), PairFactory.of("ERI", "ER"), PairFactory.of("EST", "EE"), PairFactory.of("SWZ", "SZ"), PairFactory.of("ETH", "ET"), PairFactory.of("FJI", "FJ"), PairFactory.of("FIN", "FI"), PairFactory.of("FRA", "FR"), PairFactory.of("GAB", "GA"), PairFactory.of("GMB", "GM"), PairFactory.of("GEO", "GE"), PairFactory.of("DEU", "DE"), PairFactory.of("GHA", "GH"), PairFactory.of("GRC", "GR"), PairFactory.of("GRD", "GD"), PairFactory.of("GTM", "GT"), PairFactory.of("GIN", "GN"), PairFactory.of("GNB", "GW"), PairFactory.of("GUY", "GY"), PairFactory.of("HTI", "HT"), PairFactory.of("HND", "HN"), PairFactory.of("HKG", "HK"), PairFactory.of("HUN", "HU"), PairFactory.of("ISL", "IS"), PairFactory.of("IND", "IN"), PairFactory.of("IDN", "ID"), PairFactory.of("IRN", "IR"), PairFactory.of("IRQ", "IQ"), PairFactory.of("IRL", "IE"), PairFactory.of("ISR", "IL"), PairFactory.of("ITA", "IT"), PairFactory.of("JAM", "JM"), PairFactory.of("JPN", "JP"), PairFactory.of("JOR", "JO"), PairFactory.of("KAZ", "KZ"), PairFactory.of("KEN", "KE"), PairFactory.of("KIR", "KI"), PairFactory.of("PRK", "KP"), PairFactory.of("KOR", "KR"), PairFactory.of("KWT", "KW"), PairFactory.of("KGZ", "KG"), PairFactory.of("LAO", "LA"), PairFactory.of("LVA", "LV"), PairFactory.of("LBN", "LB"), PairFactory.of("LSO", "LS"), PairFactory.of("LBR", "LR"), PairFactory.of("LBY", "LY"), PairFactory.of("LIE", "LI"), PairFactory.of("LTU", "LT"), PairFactory.of("LUX", "LU"), PairFactory.of("MAC", "MO"), PairFactory.of("MDG", "MG"), PairFactory.of("MWI", "MW"), PairFactory.of("MYS", "MY"), PairFactory.of("MDV", "MV"), PairFactory.of("MLI", "ML"), PairFactory.of("MLT", "MT"), PairFactory.of("MHL", "MH"), PairFactory.of("MRT", "MR"), PairFactory.of("MUS", "MU"), PairFactory.of("MEX", "MX"), PairFactory.of("FSM", "FM"), PairFactory.of("MDA", "MD"), PairFactory.of("MCO", "MC"), PairFactory.of("MNG", "MN"), PairFactory.of("MNE", "ME"), PairFactory.of("MAR", "MA"), PairFactory.of("MOZ", "MZ"), PairFactory.of("MMR", "MM"), PairFactory.of("NAM", "NA"), PairFactory.of("NRU", "NR"), PairFactory.of("NPL", "NP"), PairFactory.of("NLD", "NL"), PairFactory.of("NZL", "NZ"), PairFactory.of("NIC", "NI"), PairFactory.of("NER", "NE"), PairFactory.of("NGA", "NG"), PairFactory.of("MKD", "MK"), PairFactory.of("NOR", "NO"), PairFactory.of("OMN", "OM"), PairFactory.of("PAK", "PK"), PairFactory.of("PLW", "PW"), PairFactory.of("PSE", "PS"), PairFactory.of("PAN", "PA"), PairFactory.of("PNG", "PG"), PairFactory.of("PRY", "PY"), PairFactory.of("PER", "PE"), PairFactory.of("PHL", "PH"), PairFactory.of("POL", "PL"), PairFactory.of("PRT", "PT"), PairFactory.of("QAT", "QA"), PairFactory.of("ROU", "RO"), PairFactory.of("RUS", "RU"), PairFactory.of("RWA", "RW"), PairFactory.of("KNA", "KN"), PairFactory.of("LCA", "LC"), PairFactory.of("VCT", "VC"), PairFactory.of("WSM", "WS"), PairFactory.of("SMR", "SM"), PairFactory.of("STP", "ST"), PairFactory.of("SAU", "SA"), PairFactory.of("SEN", "SN"), PairFactory.of("SRB", "RS"), PairFactory.of("SYC", "SC"), PairFactory.of("SLE", "SL"), PairFactory.of("SGP", "SG"), PairFactory.of("SVK", "SK"), PairFactory.of("SVN", "SI"), PairFactory.of("SLB", "SB"), PairFactory.of("SOM", "SO"), PairFactory.of("ZAF", "ZA"), PairFactory.of("SSD", "SS"), PairFactory.of("ESP", "ES"), PairFactory.of("LKA", "LK"), PairFactory.of("SDN", "SD"), PairFactory.of("SUR", "SR"), PairFactory.of("SWE", "SE"), PairFactory.of("CHE", "CH"), PairFactory.of("SYR", "SY"), PairFactory.of("TWN", "TW"), PairFactory.of("TJK", "TJ"), PairFactory.of("TZA", "TZ"), PairFactory.of("THA", "TH"), PairFactory.of("TLS", "TL"), PairFactory.of("TGO", "TG"), PairFactory.of("TON", "TO"), PairFactory.of("TTO", "TT"), PairFactory.of("TUN", "TN"), PairFactory.of("TUR", "TR"), PairFactory.of("TKM", "TM"), PairFactory.of("TUV", "TV"), PairFactory.of("UGA", "UG"), PairFactory.of("UKR", "UA"), PairFactory.of("ARE", "AE"), PairFactory.of("GBR", "GB"), PairFactory.of("USA", "US"), PairFactory.of("URY", "UY"), PairFactory.of("UZB", "UZ"), PairFactory.of("VUT", "VU"), PairFactory.of("VAT", "VA"), PairFactory.of("VEN", "VE"), PairFactory.of("VNM", "VN"), PairFactory.of("YEM", "YE"), PairFactory.of("ZMB", "ZM"), PairFactory.of("ZWE", "ZW"), PairFactory.of("XKX", "XK"), PairFactory.of("ATG", "AG"), PairFactory.of("CYM", "KY"), PairFactory.of("TCA", "TC"), PairFactory.of("VGB", "VG"));
    /**
     * Third stage of alpha3ToAlpha2, created on first use and read through getIso3ToAlpha2.
     */
    private static final LazyValue iso3ToAlpha2Lazy = LazyFactory.create(new LazyInitializer((byte) 14));
    /**
     * Alpha-2 code to calling-code digits without a leading plus sign. Several countries share a
     * code (for example "1" for US, CA, DO and others, "44" for GB, GG, IM and JE, "7" for RU and
     * KZ), which matters for the reverse lookup.
     */
    private static final Map<String, String> callingCodes = MapFactory.mapOf(PairFactory.of("US", "1"), PairFactory.of("CA", "1"), PairFactory.of("GB", "44"), PairFactory.of("DE", "49"), PairFactory.of("FR", "33"), PairFactory.of("ES", "34"), PairFactory.of("IT", "39"), PairFactory.of("PT", "351"), PairFactory.of("NL", "31"), PairFactory.of("BE", "32"), PairFactory.of("AT", "43"), PairFactory.of("CH", "41"), PairFactory.of("SE", "46"), PairFactory.of("NO", "47"), PairFactory.of("DK", "45"), PairFactory.of("FI", "358"), PairFactory.of("IE", "353"), PairFactory.of("PL", "48"), PairFactory.of("CZ", "420"), PairFactory.of("SK", "421"), PairFactory.of("HU", "36"), PairFactory.of("RO", "40"), PairFactory.of("BG", "359"), PairFactory.of("HR", "385"), PairFactory.of("SI", "386"), PairFactory.of("RS", "381"), PairFactory.of("BA", "387"), PairFactory.of("ME", "382"), PairFactory.of("MK", "389"), PairFactory.of("AL", "355"), PairFactory.of("GR", "30"), PairFactory.of("CY", "357"), PairFactory.of("MT", "356"), PairFactory.of("LU", "352"), PairFactory.of("IS", "354"), PairFactory.of("LT", "370"), PairFactory.of("LV", "371"), PairFactory.of("EE", "372"), PairFactory.of("UA", "380"), PairFactory.of("BY", "375"), PairFactory.of("MD", "373"), PairFactory.of("RU", "7"), PairFactory.of("TR", "90"), PairFactory.of("IL", "972"), PairFactory.of("IR", "98"), PairFactory.of("SA", "966"), PairFactory.of("AE", "971"), PairFactory.of("QA", "974"), PairFactory.of("KW", "965"), PairFactory.of("BH", "973"), PairFactory.of("OM", "968"), PairFactory.of("JO", "962"), PairFactory.of("LB", "961"), PairFactory.of("IQ", "964"), PairFactory.of("SY", "963"), PairFactory.of("PS", "970"), PairFactory.of("YE", "967"), PairFactory.of("EG", "20"), PairFactory.of("MA", "212"), PairFactory.of("DZ", "213"), PairFactory.of("TN", "216"), PairFactory.of("LY", "218"), PairFactory.of("SD", "249"), PairFactory.of("ZA", "27"), PairFactory.of("NG", "234"), PairFactory.of("GH", "233"), PairFactory.of("KE", "254"), PairFactory.of("TZ", "255"), PairFactory.of("UG", "256"), PairFactory.of("ET", "251"), PairFactory.of("SN", "221"), PairFactory.of("CI", "225"), PairFactory.of("CM", "237"), PairFactory.of("CD", "243"), PairFactory.of("AO", "244"), PairFactory.of("MZ", "258"), PairFactory.of("MG", "261"), PairFactory.of("RW", "250"), PairFactory.of("ZW", "263"), PairFactory.of("ZM", "260"), PairFactory.of("BW", "267"), PairFactory.of("NA", "264"), PairFactory.of("MU", "230"), PairFactory.of("IN", "91"), PairFactory.of("PK", "92"), PairFactory.of("BD", "880"), PairFactory.of("LK", "94"), PairFactory.of("NP", "977"), PairFactory.of("AF", "93"), PairFactory.of("CN", "86"), PairFactory.of("JP", "81"), PairFactory.of("KR", "82"), PairFactory.of("TW", "886"), PairFactory.of("HK", "852"), PairFactory.of("MO", "853"), PairFactory.of("SG", "65"), PairFactory.of("MY", "60"), PairFactory.of("TH", "66"), PairFactory.of("VN", "84"), PairFactory.of("PH", "63"), PairFactory.of("ID", "62"), PairFactory.of("KH", "855"), PairFactory.of("LA", "856"), PairFactory.of("MM", "95"), PairFactory.of("MN", "976"), PairFactory.of("AU", "61"), PairFactory.of("NZ", "64"), PairFactory.of("BR", "55"), PairFactory.of("MX", "52"), PairFactory.of("AR", "54"), PairFactory.of("CL", "56"), PairFactory.of("CO", "57"), PairFactory.of("PE", "51"), PairFactory.of("VE", "58"), PairFactory.of("EC", "593"), PairFactory.of("BO", "591"), PairFactory.of("PY", "595"), PairFactory.of("UY", "598"), PairFactory.of("CR", "506"), PairFactory.of("PA", "507"), PairFactory.of("GT", "502"), PairFactory.of("HN", "504"), PairFactory.of("SV", "503"), PairFactory.of("NI", "505"), PairFactory.of("CU", "53"), PairFactory.of("DO", "1"), PairFactory.of("HT", "509"), PairFactory.of("JM", "1"), PairFactory.of("TT", "1"), PairFactory.of("GY", "592"), PairFactory.of("SR", "597"), PairFactory.of("BZ", "501"), PairFactory.of("GE", "995"), PairFactory.of("AM", "374"), PairFactory.of("AZ", "994"), PairFactory.of("KZ", "7"), PairFactory.of("UZ", "998"), PairFactory.of("TM", "993"), PairFactory.of("TJ", "992"), PairFactory.of("KG", "996"), PairFactory.of("AD", "376"), PairFactory.of("MV", "960"), PairFactory.of("BT", "975"), PairFactory.of("SO", "252"), PairFactory.of("DJ", "253"), PairFactory.of("ER", "291"), PairFactory.of("GM", "220"), PairFactory.of("ML", "223"), PairFactory.of("GN", "224"), PairFactory.of("BF", "226"), PairFactory.of("NE", "227"), PairFactory.of("TG", "228"), PairFactory.of("BJ", "229"), PairFactory.of("LR", "231"), PairFactory.of("SL", "232"), PairFactory.of("GQ", "240"), PairFactory.of("GA", "241"), PairFactory.of("CG", "242"), PairFactory.of("GW", "245"), PairFactory.of("CV", "238"), PairFactory.of("ST", "239"), PairFactory.of("SC", "248"), PairFactory.of("BI", "257"), PairFactory.of("MW", "265"), PairFactory.of("LS", "266"), PairFactory.of("SZ", "268"), PairFactory.of("KM", "269"), PairFactory.of("CW", "599"), PairFactory.of("AG", "1"), PairFactory.of("AI", "1"), PairFactory.of("AQ", "672"), PairFactory.of("AS", "1"), PairFactory.of("AW", "297"), PairFactory.of("AX", "358"), PairFactory.of("BB", "1"), PairFactory.of("BM", "1"), PairFactory.of("BN", "673"), PairFactory.of("BQ", "599"), PairFactory.of("BS", "1"), PairFactory.of("CF", "236"), PairFactory.of("CK", "682"), PairFactory.of("CX", "61"), PairFactory.of("DM", "1"), PairFactory.of("FJ", "679"), PairFactory.of("FK", "500"), PairFactory.of("FM", "691"), PairFactory.of("FO", "298"), PairFactory.of("GD", "1"), PairFactory.of("GF", "594"), PairFactory.of("GG", "44"), PairFactory.of("GI", "350"), PairFactory.of("GL", "299"), PairFactory.of("GP", "590"), PairFactory.of("GU", "1"), PairFactory.of("HM", "672"), PairFactory.of("IM", "44"), PairFactory.of("IO", "246"), PairFactory.of("JE", "44"), PairFactory.of("KI", "686"), PairFactory.of("KN", "1"), PairFactory.of("KP", "850"), PairFactory.of("KY", "1"), PairFactory.of("LC", "1"), PairFactory.of("LI", "423"), PairFactory.of("MC", "377"), PairFactory.of("MH", "692"), PairFactory.of("MP", "1"), PairFactory.of("MQ", "596"), PairFactory.of("MR", "222"), PairFactory.of("MS", "1"), PairFactory.of("NC", "687"), PairFactory.of("NR", "674"), PairFactory.of("NU", "683"), PairFactory.of("PF", "689"), PairFactory.of("PG", "675"), PairFactory.of("PM", "508"), PairFactory.of("PN", "64"), PairFactory.of("PR", "1"), PairFactory.of("PW", "680"), PairFactory.of("RE", "262"), PairFactory.of("SB", "677"), PairFactory.of("SH", "290"), PairFactory.of("SM", "378"), PairFactory.of("SS", "211"), PairFactory.of("SX", "1"), PairFactory.of("TC", "1"), PairFactory.of("TD", "235"), PairFactory.of("TF", "262"), PairFactory.of("TK", "690"), PairFactory.of("TL", "670"), PairFactory.of("TO", "676"), PairFactory.of("TV", "688"), PairFactory.of("VA", "39"), PairFactory.of("VC", "1"), PairFactory.of("VG", "1"), PairFactory.of("VI", "1"), PairFactory.of("VU", "678"), PairFactory.of("WF", "681"), PairFactory.of("WS", "685"), PairFactory.of("XK", "383"), PairFactory.of("YT", "262"));
    /**
     * Calling code to alpha-2, created on first use and read through getReverseCallingCodes.
     */
    private static final LazyValue reverseCallingCodesLazy = LazyFactory.create(new LazyInitializer((byte) 15));
    public static final int $stable = 8;

    /**
     * Private so the only instance is INSTANCE.
     */
    private CountryUtils() {
    }

    /**
     * Builds alpha-3 to alpha-2 pairs from every region java.util.Locale knows. A region whose
     * getISO3Country throws (it raises MissingResourceException when no three-letter code exists)
     * or returns an empty string is skipped, so the result only holds regions with a usable code.
     */
    public static final Map buildIso3ToAlpha2Map() {
        String[] isoCountries = Locale.getISOCountries();
        // getClass() on a null reference throws NullPointerException, so this and the similar
        // calls below act as non-null checks.
        isoCountries.getClass();
        ArrayList pairs = new ArrayList();
        int i = 0;
        int length = isoCountries.length;
        while (i < length) {
            String country = isoCountries[i];
            try {
                String iso3Country = new Locale("", country).getISO3Country();
                iso3Country.getClass();
                if (iso3Country.length() > 0) {
                    Locale locale = Locale.ROOT;
                    // Upper-casing with Locale.ROOT keeps the result independent of the device
                    // language; a default-locale upper-case can change letters such as "i" in
                    // Turkish.
                    String alpha3 = iso3Country.toUpperCase(locale);
                    alpha3.getClass();
                    country.getClass();
                    String alpha2 = country.toUpperCase(locale);
                    alpha2.getClass();
                    pairs.add(new ErrorCode(alpha3, alpha2));
                }
                // The index is advanced in both the normal and the exception path; without the
                // increment in the catch block a throwing region would loop forever.
                i++;
            } catch (Exception ignored) {
                i++;
            }
        }
        return MapFactory.toMap(pairs);
    }

    /**
     * Inverts callingCodes into calling code to alpha-2, keeping one country per code. For "1",
     * shared by US, CA, DO and others, only whichever country callingCodes yields first is kept,
     * so callingCodeToAlpha2("1") returns that single country.
     */
    public static final Map buildReverseCallingCodes() {
        Map<String, String> reverse = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : callingCodes.entrySet()) {
            String country = entry.getKey();
            String callingCode = entry.getValue();
            // first country listed for a calling code wins
            if (!reverse.containsKey(callingCode)) {
                reverse.put(callingCode, country);
            }
        }
        return reverse;
    }

    /**
     * Returns a special country's name from the app's string resources in the SDK locale, or null
     * at any missing step: unknown alpha-3, no resource name, no application context, or no such
     * resource. Example: "RKS" goes to "XK", then to "countries_rks", which is resolved in the SDK
     * locale.
     */
    private static final String getLocalizedSpecialCountryName(String code) {
        String alpha2;
        // Only exactly three characters are treated as alpha-3; any other length is used as an
        // alpha-2 key as it stands.
        if (code.length() == 3) {
            alpha2 = alpha3ToAlpha2(code);
            if (alpha2 == null) {
                return null;
            }
        } else {
            alpha2 = code;
        }
        String resourceName = specialCountryStringNames.get(alpha2);
        if (resourceName == null) {
            return null;
        }
        DiditSdk diditSdk = DiditSdk.INSTANCE;
        Context context = diditSdk.getApplicationContext$sdk_core_release();
        if (context == null) {
            return null;
        }
        // getIdentifier returns 0 when the named string is not packaged, so absent resources end
        // in null rather than a Resources.NotFoundException from getString.
        int identifier = context.getResources().getIdentifier(resourceName, "string", context.getPackageName());
        if (identifier == 0) {
            return null;
        }
        // A copy of the current configuration is given the SDK locale and a configuration context
        // is built from it, so the string follows the SDK's language rather than the device's
        // without altering the shared Resources.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(diditSdk.getSdkLocale$sdk_core_release());
        return context.createConfigurationContext(configuration).getString(identifier);
    }

    /**
     * Reads the lazy reverse map; the first access pays its construction cost.
     */
    private static final Map<String, String> getReverseCallingCodes() {
        return (Map) reverseCallingCodesLazy.getValue();
    }

    /**
     * Converts alpha-2 to alpha-3, case-insensitively, returning null when no code is known.
     * Example: "xk" becomes "XK" and is answered by the special table as "RKS"; "de" is not
     * special, so Locale yields "DEU".
     */
    public static final String alpha2ToAlpha3(String code) {
        code.getClass();
        String upperCase = code.toUpperCase(Locale.ROOT);
        upperCase.getClass();
        String special = specialAlpha2ToAlpha3.get(upperCase);
        if (special != null) {
            return special;
        }
        // Locale throws MissingResourceException for regions without a three-letter code; that,
        // and any other exception, becomes null.
        try {
            String iso3Country = new Locale("", upperCase).getISO3Country();
            iso3Country.getClass();
            if (iso3Country.length() <= 0) {
                return null;
            }
            return iso3Country;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Case-insensitive lookup of the calling-code digits; returns null for codes absent from
     * callingCodes, such as "AB".
     */
    public static final String alpha2ToCallingCode(String code) {
        code.getClass();
        Map<String, String> codes = callingCodes;
        String upperCase = code.toUpperCase(Locale.ROOT);
        upperCase.getClass();
        return codes.get(upperCase);
    }

    /**
     * Resolves alpha-3 to alpha-2 in three stages, returning the first hit or null. Examples:
     * "abk" gives "AB" from the special table, "FRA" gives "FR" from the standard table, and a
     * code in neither table is looked up in the lazily built map.
     */
    public static final String alpha3ToAlpha2(String code) {
        code.getClass();
        String upperCase = code.toUpperCase(Locale.ROOT);
        upperCase.getClass();
        String alpha2 = specialAlpha3ToAlpha2.get(upperCase);
        if (alpha2 == null && (alpha2 = standardAlpha3ToAlpha2.get(upperCase)) == null) {
            return (String) getIso3ToAlpha2().get(upperCase);
        }
        return alpha2;
    }

    /**
     * Exact string lookup with no trimming or case change, so input must be bare digits as stored;
     * "+44" finds nothing, while "44" yields whichever of GB, GG, IM or JE the reverse map kept.
     */
    public static final String callingCodeToAlpha2(String callingCode) {
        callingCode.getClass();
        return (String) getReverseCallingCodes().get(callingCode);
    }

    /**
     * Builds one CountryInfo per callingCodes entry with its name from getCountryName, so names
     * follow the SDK locale and special overrides. The list is then sorted by that name; countries
     * sharing a calling code each keep their own entry.
     */
    public static final List<CountryInfo> getAllCountriesWithCallingCodes() {
        Map<String, String> codes = callingCodes;
        ArrayList<CountryInfo> countries = new ArrayList<>(codes.size());
        for (Map.Entry<String, String> entry : codes.entrySet()) {
            String country = entry.getKey();
            countries.add(new CountryInfo(country, INSTANCE.getCountryName(country), entry.getValue()));
        }
        // sorted by country name
        return CollectionUtils.sortedWith(countries, (Comparator<CountryInfo>) (first, second) -> ComparisonUtils.compareValues((String) first.name, (String) second.name));
    }

    /**
     * Resolves a display name in priority order: localized special resource, fixed English special
     * name, then Locale's display name in the SDK locale. When nothing usable is found it returns
     * the caller's original, non-upper-cased code.
     */
    public static final String getCountryName(String code) {
        code.getClass();
        String upperCase = code.toUpperCase(Locale.ROOT);
        upperCase.getClass();
        // Resource lookup comes first so a translated name overrides the English entry in
        // specialCountryNames.
        String localizedSpecialCountryName = getLocalizedSpecialCountryName(upperCase);
        if (localizedSpecialCountryName != null) {
            return localizedSpecialCountryName;
        }
        String specialName = specialCountryNames.get(upperCase);
        if (specialName != null) {
            return specialName;
        }
        String alpha2 = upperCase;
        // Any length other than two, not only three, goes through alpha3ToAlpha2; an unresolvable
        // code such as "zzz" is returned unchanged as "zzz".
        if (code.length() != 2) {
            alpha2 = alpha3ToAlpha2(upperCase);
            if (alpha2 == null) {
                return code;
            }
        }
        String displayCountry = new Locale("", alpha2).getDisplayCountry(DiditSdk.INSTANCE.getSdkLocale$sdk_core_release());
        displayCountry.getClass();
        // An empty display name, or one equal to the code itself, means Locale has no name for the
        // region, so the input code is returned instead.
        if (displayCountry.length() <= 0 || displayCountry.equals(alpha2)) {
            return code;
        }
        // For "TW", a display name containing a comma is replaced by the fixed name "Taiwan"; any
        // other region, or a comma-free name, is returned as Locale gave it.
        return (!alpha2.equals("TW") || !StringUtils.contains(displayCountry, ",", false)) ? displayCountry : "Taiwan";
    }

    /**
     * Builds a flag image URL under the configured web URL using a lower-case alpha-2 code.
     * Example: "usa" becomes "USA", converts to "US", and yields webUrl + "/images/flags/us.png".
     */
    public static final String getFlagUrl(String code) {
        code.getClass();
        Locale locale = Locale.ROOT;
        String upperCase = code.toUpperCase(locale);
        upperCase.getClass();
        String alpha2 = upperCase;
        if (upperCase.length() != 2) {
            String converted = alpha3ToAlpha2(upperCase);
            if (converted == null) {
                // When conversion fails, the result of StringUtils.take(2, upperCase) is used
                // instead of null, so a URL is always produced even for unknown codes.
                alpha2 = StringUtils.take(2, upperCase);
            } else {
                alpha2 = converted;
            }
        }
        String webUrl = ApiConfig.INSTANCE.getWebUrl();
        String lowerCase = alpha2.toLowerCase(locale);
        lowerCase.getClass();
        return webUrl + "/images/flags/" + lowerCase + ".png";
    }

    /**
     * Reads the lazy third-stage map used by alpha3ToAlpha2; the first access pays its
     * construction cost.
     */
    private static final Map<String, String> getIso3ToAlpha2() {
        return (Map) iso3ToAlpha2Lazy.getValue();
    }

}
