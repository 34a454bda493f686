// Stands for kotlin.text.RegexKt (findNext): the first match at or after an index.
package unnamed;

import java.util.regex.Matcher;

public final class MatcherHelper {
    private MatcherHelper() {}

    public static MatchOutcome find(Matcher matcher, int from, CharSequence input) {
        return matcher.find(from) ? new MatchOutcome(matcher, input) : null;
    }
}
