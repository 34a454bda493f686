// Stands for kotlin.text.StringsKt.
package unnamed;

import java.util.List;

public final class StringUtils {
    private StringUtils() {}

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    public static String take(int n, String text) {
        return kotlin.text.StringsKt.take(text, n);
    }

    /** take(n) as the renamed callers spell it. */
    public static String truncate(int n, String text) {
        return kotlin.text.StringsKt.take(text, n);
    }

    public static String drop(int n, String text) {
        return kotlin.text.StringsKt.drop(text, n);
    }

    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static String padEnd(String text, int length, char padChar) {
        return kotlin.text.StringsKt.padEnd(text, length, padChar);
    }

    public static String removePrefix(String text, CharSequence prefix) {
        return kotlin.text.StringsKt.removePrefix(text, prefix);
    }

    public static String substringAfterLast(String text, char delimiter, String missing) {
        return kotlin.text.StringsKt.substringAfterLast(text, delimiter, missing);
    }

    public static List<String> split(CharSequence text, String delimiter) {
        return kotlin.text.StringsKt.split(text, new String[]{delimiter}, false, 0);
    }

    /** indexOf(char, startIndex) with the defaults mask of the compiled call. */
    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        return kotlin.text.StringsKt.indexOf(text, c, startIndex, false);
    }

    /** lastIndexOf(string) with the defaults mask of the compiled call first. */
    public static int lastIndexOf(int mask, CharSequence text, String other) {
        return kotlin.text.StringsKt.lastIndexOf(text, other, text.length() - 1, false);
    }

    public static boolean contains(CharSequence text, char c) {
        return kotlin.text.StringsKt.contains(text, c, false);
    }

    /** The text in chunks of four characters. */
    public static java.util.ArrayList<String> chunked(String text) {
        return new java.util.ArrayList<>(kotlin.text.StringsKt.chunked(text, 4));
    }

    /** The last four characters. */
    public static String lastChars(String text) {
        return kotlin.text.StringsKt.takeLast(text, 4);
    }

    public static String substringBefore(String text, char delimiter) {
        return kotlin.text.StringsKt.substringBefore(text, delimiter, text);
    }

    public static List<String> split(CharSequence text, char[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }

    /** indexOf(other, startIndex, ignoreCase) with the defaults mask of the compiled call. */
    public static int indexOf(String text, String other, int startIndex, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    /** take(text, n), under the name KeyPersonCard calls it by. */
    public static String takeFirst(int n, String text) {
        return kotlin.text.StringsKt.take(text, n);
    }

    /** split(delimiters) with the default ignoreCase and limit. */
    public static List<String> split(CharSequence text, String[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }

    /** CharSequence.isEmpty(), a member Kotlin compiles to a length check. */
    public static boolean isEmpty(CharSequence text) {
        return text.length() == 0;
    }

    /** prefix + value (a string template's concatenation). */
    public static String prefixWith(Object value, String prefix) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(prefix, value);
    }
}
