/*
 * Holds one compiled java.util.regex Pattern and offers whole-input matching, lazy find-all,
 * replacement and splitting over it. The pattern is fixed at construction, and each method makes
 * its own Matcher, so calls share no matching state.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexWrapper implements Serializable {
    public final Pattern pattern;

    public RegexWrapper(String str) {
        Pattern patternCompile = Pattern.compile(str);
        this.pattern = patternCompile;
    }

    public RegexWrapper(String str, RegexOptions options) {
        int flags = options.getFlags();
        // Case-insensitive matching (2) also turns on Unicode case folding (0x40)
        Pattern patternCompile = Pattern.compile(str, (flags & 2) != 0 ? flags | 0x40 : flags);
        this.pattern = patternCompile;
    }

    public static LazySequence findAll(RegexWrapper regexWrapper, String input) {
        if (input.length() < 0) {
            throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + input.length());
        }
        // No Matcher is made here. The sequence is built from a seed function over this regex and
        // the input, with NextMatchFunction as its step.
        PairedLambda firstMatch = new PairedLambda(regexWrapper, input, (byte) 9);
        NextMatchFunction next = NextMatchFunction.INSTANCE;
        return new LazySequence((byte) 3, next, firstMatch);
    }

    /**
     * Null unless the pattern covers the entire input: "a+" on "aaa" yields a MatchOutcome, while
     * on "aab" it yields null.
     */
    public final MatchOutcome matchEntire(String str) {
        Matcher matcher = this.pattern.matcher(str);
        if (!matcher.matches()) {
            return null;
        }
        return new MatchOutcome(matcher, str);
    }

    public final boolean matches(String input) {
        return this.pattern.matcher(input).matches();
    }

    /**
     * Copies the text between matches and appends transform's result for each match; range.last is
     * inclusive, hence the +1. For \d on "a1b2": append "a" and the first result, resume at 2,
     * append "b" and the second result, then stop at 4 with no tail. With no match at all, the
     * input is returned as is.
     */
    public final String replace(ActionsHolder transform, String input) {
        Matcher matcher = this.pattern.matcher(input);
        int i2 = 0;
        MatchOutcome next = MatcherHelper.find(matcher, 0, input);
        if (next == null) {
            return input.toString();
        }
        int length = input.length();
        StringBuilder sb = new StringBuilder(length);
        do {
            sb.append(input, i2, next.getRange().first);
            sb.append((CharSequence) transform.invoke(next));
            i2 = next.getRange().last + 1;
            next = next.next();
        } while (i2 < length && next != null);
        if (i2 < length) {
            sb.append(input, i2, length);
        }
        return sb.toString();
    }

    /**
     * Uses Matcher.replaceAll, so $ and \ in the replacement act as group references and escapes,
     * not literals.
     */
    public final String replace(String str, String str2) {
        String strReplaceAll = this.pattern.matcher(str).replaceAll(str2);
        return strReplaceAll;
    }

    /**
     * Keeps empty pieces, including a trailing one, unlike String.split. For example, "," on
     * "a,,b," gives a, empty, b, empty. With no match, the list holds just the input.
     */
    public final List<String> split(String input) {
        Matcher matcher = this.pattern.matcher(input);
        if (!matcher.find()) {
            return CollectionsKt.listOf(input.toString());
        }
        ArrayList arrayList = new ArrayList(10);
        int iEnd = 0;
        do {
            arrayList.add(input.subSequence(iEnd, matcher.start()).toString());
            iEnd = matcher.end();
        } while (matcher.find());
        arrayList.add(input.subSequence(iEnd, input.length()).toString());
        return arrayList;
    }

    @Override
    public final String toString() {
        String string = this.pattern.toString();
        return string;
    }

    public final boolean matches2(String input) {
        return matches(input);
    }

    public final String replaceAll2(String input, String replacement) {
        return replace(input, replacement);
    }
}
