/*
 * Turns a distance in metres into a locale-formatted string, switching from feet to miles or from
 * metres to kilometres at 1000 units.
 */
package me.didit.sdk.features.location;

import java.text.NumberFormat;
import java.util.Locale;

import unnamed.HashCombiner;

public final class LocationModelsKt {
    // Formatting

    public static final String formatDistance(double m, boolean imperial, Locale locale) {
        // The locale sets the decimal and grouping separators, and at most one fraction digit is
        // kept, so 1234.5 m prints as 1.2 km in an English locale.
        NumberFormat f = NumberFormat.getNumberInstance(locale);
        f.setMaximumFractionDigits(1);
        if (imperial) {
            double ft = m * 3.28084;
            // The threshold is checked in feet: 250 m is about 820 ft and prints as 820 ft, while
            // 500 m is about 1640 ft and falls through to 0.3 mi.
            if (ft < 1000) return HashCombiner.concat(f.format(Math.round(ft)), " ft");
            return HashCombiner.concat(f.format(m / 1609.344), " mi");
        }
        // Rounding happens after the check, so 999.6 m prints as 1,000 m in an English locale
        // rather than as kilometres.
        if (m < 1000) return HashCombiner.concat(f.format(Math.round(m)), " m");
        return HashCombiner.concat(f.format(m / 1000.0), " km");
    }
}
