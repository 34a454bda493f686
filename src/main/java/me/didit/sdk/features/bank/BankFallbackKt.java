package me.didit.sdk.features.bank;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import unnamed.BitmapIdentityChecker;
import unnamed.CollectionConverters;
import unnamed.DecimalChecker;
import unnamed.EmptyLists;
import unnamed.StringOps;
import unnamed.StringUtils;

public final class BankFallbackKt {

    /**
     * A typed amount: a comma counts as the decimal point and the leading zero
     * may be dropped (`.50`). Only 0.01 to 0.99 with one or two decimals is
     * accepted; anything else is null.
     */
    @Nullable
    public static BigDecimal bankAmount(@NonNull String raw) {
        // The input is trimmed first and commas become dots, so " ,5 " is checked as ".5".
        String compact = StringOps.replace(StringUtils.trim(raw).toString(), ',', '.');
        // At most one leading zero and one or two decimals. "1.00", "00.5" and "0." fail here,
        // while "0.00" passes and is rejected by the range check.
        Pattern pattern = Pattern.compile("0?[.][0-9]{1,2}");
        if (!pattern.matcher(compact).matches()) return null;
        try {
            BigDecimal amount = DecimalChecker.isDecimal(compact) ? new BigDecimal(compact) : null;
            // compareTo ignores scale, so 0.5 and 0.50 both pass. The returned value keeps the
            // scale that was typed.
            return amount != null
                    && amount.compareTo(new BigDecimal("0.01")) >= 0
                    && amount.compareTo(new BigDecimal("0.99")) <= 0 ? amount : null;
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    /** The country's open-banking and account-lookup methods, in the backend's order. */
    public static List<String> connectMethods(@NonNull BankConfig config, String country) {
        List<String> methods = countryMethods(config, country);
        List<String> out = new ArrayList<>();
        // Keeps the backend's order and drops every other method.
        for (String method : methods) {
            if (BitmapIdentityChecker.isEqual(method, BankMethod.OPEN_BANKING)
                    || BitmapIdentityChecker.isEqual(method, BankMethod.ACCOUNT_LOOKUP)) {
                out.add(method);
            }
        }
        return out;
    }

    /** The country's descriptor, or null when it was not sent. */
    private static BankCountryDetail countryDetail(@NonNull BankConfig config, String country) {
        for (BankCountryDetail each : config.getCountryDetails()) {
            // Country codes match case-insensitively, and the first matching descriptor wins.
            if (StringOps.equalsIgnoreCase(each.getCountry(), country)) return each;
        }
        return null;
    }

    /** What the backend offers for the chosen country; empty when it sent no country detail. */
    public static List<String> countryMethods(@NonNull BankConfig config, @Nullable String country) {
        BankCountryDetail detail = countryDetail(config, country);
        List<String> methods = detail != null ? detail.getMethods() : null;
        return methods != null ? methods : EmptyLists.INSTANCE;
    }

    /**
     * The country's fallbacks (its methods when it lists none), kept to
     * microdeposits and statement; empty means nothing was offered.
     */
    public static Set<String> fallbackMethods(@NonNull BankConfig config, @Nullable String country) {
        BankCountryDetail detail = countryDetail(config, country);
        // Methods stand in only when fallbacks is null. An empty fallbacks list offers nothing.
        List<String> fallbacks = detail != null
                ? (detail.getFallbacks() != null ? detail.getFallbacks() : detail.getMethods())
                : null;
        List<String> source = fallbacks != null ? fallbacks : EmptyLists.INSTANCE;
        List<String> out = new ArrayList<>();
        for (String s : source) {
            if (BitmapIdentityChecker.isEqual(s, BankMethod.MICRODEPOSITS)
                    || BitmapIdentityChecker.isEqual(s, BankMethod.STATEMENT)) {
                out.add(s);
            }
        }
        // Duplicate methods collapse into one entry.
        return CollectionConverters.toSet(out);
    }

    /** The country has a descriptor but offers no connect method at all. */
    public static boolean hasNoRoute(@NonNull BankConfig config, @Nullable String country) {
        BankCountryDetail detail = countryDetail(config, country);
        // A country with no descriptor is not reported as having no route.
        if (detail == null) return false;
        return connectMethods(config, country).isEmpty();
    }
}
