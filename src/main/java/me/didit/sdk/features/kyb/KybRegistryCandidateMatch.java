/*
 * Picks, from registry search results, the company matching details a user entered. Normalized
 * registration numbers are compared first and normalized names second. Registration numbers are
 * reduced to upper-case ASCII letters and digits. Names are decomposed, stripped of combining
 * marks, lower-cased and transliterated for letters that do not decompose. They are then split
 * into letter-and-digit tokens, and single-character and legal-form tokens are removed. One shared
 * instance serves all calls, and both normalizers are public.
 */
package me.didit.sdk.features.kyb;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import me.didit.sdk.models.kyb.KybCompanySearchResult;

import unnamed.BitmapIdentityChecker;
import unnamed.CollectionUtils;
import unnamed.ErrorCode;
import unnamed.MapFactory;
import unnamed.RegexWrapper;
import unnamed.SetFactory;

public final class KybRegistryCandidateMatch {
    /**
     * Normalized entered names shorter than this are not compared, so a two-letter name never
     * selects a result.
     */
    private static final int MIN_NAME_LENGTH = 3;
    /**
     * A normalized entered registration number needs at least this many characters before number
     * matching is tried.
     */
    private static final int MIN_REGISTRATION_NUMBER_LENGTH = 5;
    public static final int $stable = 8;
    public static final KybRegistryCandidateMatch INSTANCE = new KybRegistryCandidateMatch();
    /**
     * Tokens are compared after lower-casing and mark stripping, so "Acme GmbH" reduces to "acme".
     */
    private static final Set<String> LEGAL_FORM_TOKENS = SetFactory.setOf("ab", "ag", "aps", "as", "bv", "bvba", "co", "company", "corp", "corporation", "cv", "cva", "de", "doo", "eood", "gmbh", "inc", "incorporated", "kft", "kk", "limited", "llc", "llp", "lllp", "lp", "ltd", "ltda", "mbh", "nv", "ood", "oy", "oyj", "pjsc", "plc", "pte", "pty", "pvt", "sa", "sarl", "sas", "sro", "sl", "slu", "spa", "srl", "ug", "zrt");
    /**
     * NFKD leaves these letters whole, so they are mapped by hand; for example, ß becomes ss and ø
     * becomes o.
     */
    private static final Map<Character, String> UNDECOMPOSED_LETTERS = MapFactory.mapOf(new ErrorCode[]{new ErrorCode(Character.valueOf('\u00df'), "ss"), new ErrorCode('æ', "ae"), new ErrorCode('œ', "oe"), new ErrorCode('ø', "o"), new ErrorCode('đ', "d"), new ErrorCode('ð', "d"), new ErrorCode('ł', "l"), new ErrorCode('þ', "th"), new ErrorCode('ı', "i")});
    /**
     * Matches runs of nonspacing marks, which NFKD splits off accented letters such as é.
     */
    private static final RegexWrapper DIACRITICS = new RegexWrapper("\\p{Mn}+");
    /**
     * Runs of anything other than letters and digits act as token separators.
     */
    private static final RegexWrapper NOT_A_WORD = new RegexWrapper("[^\\p{L}\\p{N}]+");

    private KybRegistryCandidateMatch() {
    }

    public final KybCompanySearchResult firstMatch(String name, String registrationNumber, List<KybCompanySearchResult> list) {
        name.getClass();
        registrationNumber.getClass();
        list.getClass();
        String normalizeRegistrationNumber = normalizeRegistrationNumber(registrationNumber);
        // A short entered number goes straight to name matching; for example, "12-3" normalizes to
        // "123", which has only three characters.
        if (normalizeRegistrationNumber.length() >= 5) {
            KybCompanySearchResult kybCompanySearchResult = null;
            Iterator<KybCompanySearchResult> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                KybCompanySearchResult kybCompanySearchResult2 = (KybCompanySearchResult) next;
                KybRegistryCandidateMatch kybRegistryCandidateMatch = INSTANCE;
                String registrationNumber2 = kybCompanySearchResult2.getRegistrationNumber();
                // A result without a number normalizes to an empty string, which cannot equal an
                // entered number of five or more characters.
                if (registrationNumber2 == null) {
                    registrationNumber2 = "";
                }
                // The first result in list order wins. For example, entered "hrb 12345" and a
                // result number "HRB-12345" both normalize to "HRB12345".
                if (BitmapIdentityChecker.areEqual(kybRegistryCandidateMatch.normalizeRegistrationNumber(registrationNumber2), normalizeRegistrationNumber)) {
                    kybCompanySearchResult = (KybCompanySearchResult) next;
                    break;
                }
            }
            KybCompanySearchResult kybCompanySearchResult3 = kybCompanySearchResult;
            if (kybCompanySearchResult3 != null) {
                return kybCompanySearchResult3;
            }
        }
        // Name matching is a fallback, reached when the number is too short or when no result's
        // number matches.
        String normalizeName = normalizeName(name);
        if (normalizeName.length() >= MIN_NAME_LENGTH) {
            KybCompanySearchResult kybCompanySearchResult4 = null;
            Iterator<KybCompanySearchResult> it2 = list.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                Object next2 = it2.next();
                // Both sides pass through the same normalization, so "Müller GmbH" and "MULLER"
                // both become "muller".
                if (BitmapIdentityChecker.areEqual(INSTANCE.normalizeName(((KybCompanySearchResult) next2).getName()), normalizeName)) {
                    kybCompanySearchResult4 = (KybCompanySearchResult) next2;
                    break;
                }
            }
            KybCompanySearchResult kybCompanySearchResult5 = kybCompanySearchResult4;
            if (kybCompanySearchResult5 != null) {
                return kybCompanySearchResult5;
            }
        }
        // Null when neither pass finds a match.
        return null;
    }

    public final String normalizeName(String str) {
        str.getClass();
        // NFKD splits accented letters into a base letter plus a combining mark and folds
        // compatibility forms such as full-width letters.
        String normalize = Normalizer.normalize(str, Normalizer.Form.NFKD);
        normalize.getClass();
        // Marks are removed before lower-casing, and Locale.ROOT avoids language-specific case
        // rules.
        String lowerCase = DIACRITICS.replaceAll2(normalize, "").toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        StringBuilder sb = new StringBuilder(lowerCase.length());
        int length = lowerCase.length();
        int i2 = 0;
        while (i2 < length) {
            char charAt = lowerCase.charAt(i2);
            // Letters missing from the table pass through unchanged; for example, "Ørsted" becomes
            // "orsted".
            String str2 = UNDECOMPOSED_LETTERS.get(Character.valueOf(charAt));
            if (str2 == null) {
                str2 = String.valueOf(charAt);
            }
            sb.append(str2);
            i2++;
        }
        String sb2 = sb.toString();
        Iterable split = NOT_A_WORD.split(sb2);
        List arrayList = new ArrayList();
        Iterator it = split.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // Empty pieces, such as one produced by a leading separator, are dropped.
            if (((String) next).length() > 0) {
                arrayList.add(next);
            }
        }
        List arrayList2 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Object next2 = it2.next();
            String str3 = (String) next2;
            // For example, "A & B Ltd" yields tokens a, b and ltd, and all three are removed here.
            if (str3.length() > 1 && !INSTANCE.LEGAL_FORM_TOKENS.contains(str3)) {
                arrayList2.add(next2);
            }
        }
        // Keep every token when filtering would leave nothing.
        List list = arrayList2.isEmpty() ? arrayList : arrayList2;
        // Tokens are joined with single spaces, so "ACME,  Holdings" and "acme holdings" compare
        // equal.
        return CollectionUtils.joinToString(list, " ", null, null, null, 62);
    }

    public final String normalizeRegistrationNumber(String str) {
        boolean z;
        str.getClass();
        String upperCase = str.toUpperCase(Locale.ROOT);
        upperCase.getClass();
        StringBuilder sb = new StringBuilder();
        int length = upperCase.length();
        for (int i = 0; i < length; i++) {
            char charAt = upperCase.charAt(i);
            // Keeps only 0 to 9 (':' follows '9') and A to Z ('[' follows 'Z'). Accented or
            // non-Latin letters and all punctuation are dropped.
            if (!('0' <= charAt && charAt < ':')) {
                if ('A' <= charAt && charAt < '[') {
                    z = true;
                } else {
                    z = false;
                }
            } else {
                z = true;
            }
            if (z) {
                sb.append(charAt);
            }
        }
        return sb.toString();
    }
}
