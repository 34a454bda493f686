/*
 * Turns server timestamps into epoch milliseconds. The input is a date and time to the second, an
 * optional fraction, then "Z" or a signed hour and minute offset. The whole string must match
 * SERVER_TIME. The seconds part is parsed as UTC by SimpleDateFormat, and the fraction and offset
 * are then applied by arithmetic.
 */
package me.didit.sdk.features.signature;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.BitmapIdentityChecker;
import unnamed.GroupValues;
import unnamed.RegexMatch;
import unnamed.RegexWrapper;
import unnamed.StringExtensions;
import unnamed.StringUtils;
import unnamed.ThrowableWrapper;

public final class SignatureApiKt {

    /**
     * Group 1 is the second-resolution date and time, group 2 the digits after the dot, and group
     * 3 the zone; because the colon is optional, +0530 and +05:30 both match.
     */
    private static final RegexWrapper SERVER_TIME = new RegexWrapper("(\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2})(?:\\.(\\d+))?(Z|[+-]\\d{2}:?\\d{2})");

    /** Parses a server timestamp to epoch milliseconds, or returns null if it cannot be read. */
    public static final Long parseServerTime(String iso) {
        RegexMatch match;
        if (iso != null && (match = SERVER_TIME.matchEntire(iso)) != null) {
            String dateAndTime = (String) ((GroupValues) match.getGroupValues()).get(1);
            String fraction = (String) ((GroupValues) match.getGroupValues()).get(2);
            // The regex allows only digits in the fraction and offset, so parsing them below
            // cannot fail.
            String zone = (String) ((GroupValues) match.getGroupValues()).get(3);
            // Fractional seconds, cut or padded to milliseconds.
            long whole = Long.parseLong(StringUtils.take(3, StringUtils.padEnd((String) fraction, 3, '0')));
            // Signed zone offset in minutes; zero for "Z".
            int offminutes = BitmapIdentityChecker.areEqual(zone, "Z") ? 0 : ((StringExtensions.startsWith(zone, "-", false) ? -1 : 1) * ((Integer.parseInt(StringUtils.take(2, StringExtensions.replace(StringUtils.drop(1, (String) zone), ":", ""))) * 60) + Integer.parseInt(StringUtils.drop(2, StringExtensions.replace(StringUtils.drop(1, (String) zone), ":", "")))));

            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            // Parsing in UTC keeps the device's own zone out of the result, so only the parsed
            // offset shifts it.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));

            Object parsed;
            try {
                Date date = format.parse(dateAndTime);
                parsed = date != null ? date.getTime() : null;
            } catch (Throwable error) {
                // A parse failure is held rather than thrown, and it becomes a null result two
                // lines down.
                parsed = new ThrowableWrapper(error);
            }
            Long base = parsed instanceof ThrowableWrapper ? null : (Long) parsed;

            // Example: with fraction "5" and zone "+05:30", whole is 500 and offminutes is 330, so
            // the result is the UTC reading plus 500 minus 19,800,000 ms; a "-" zone adds the
            // offset instead.
            return base != null ? base + whole - offminutes * 60000L : null;
        }
        return null;
    }
}
