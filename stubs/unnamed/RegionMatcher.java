// Stands for kotlin.text.StringsKt (startsWith at an index).
package unnamed;

import kotlin.text.StringsKt;

public final class RegionMatcher {
    private RegionMatcher() {
    }

    /** Whether text holds prefix starting at startIndex. */
    public static boolean regionMatches(String text, String prefix, int startIndex, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, startIndex, ignoreCase);
    }
}
