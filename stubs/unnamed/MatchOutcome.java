// Stands for kotlin.text.MatcherMatchResult: one match of a RegexWrapper in its input.
package unnamed;

import java.util.regex.Matcher;

public final class MatchOutcome implements RegexMatch, MatchResult {
    private final Matcher matcher;
    private final CharSequence input;

    public MatchOutcome(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    public Bounds getRange() {
        return new Bounds(matcher.start(), matcher.end() - 1);
    }

    public String getValue() {
        return matcher.group();
    }

    @Override
    public GroupValues getGroupValues() {
        return new GroupValues(matcher.toMatchResult());
    }

    /** The next match after this one; an empty match moves on by one character. */
    public MatchOutcome next() {
        int from = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        return from <= input.length() ? MatcherHelper.find(matcher.pattern().matcher(input), from, input) : null;
    }

    /** A match's bounds, last inclusive, as kotlin.ranges.IntRange gives them. */
    public static final class Bounds {
        public final int first;
        public final int last;

        Bounds(int first, int last) {
            this.first = first;
            this.last = last;
        }
    }

    @Override
    public MatchGroups groups() {
        return new MatchGroups(matcher.toMatchResult());
    }
}
