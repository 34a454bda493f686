// Stands for Kotlin's string concatenation helper: the message followed by the value.
package unnamed;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    /** Two ints put boxed under their keys. */
    public static void putInts(int first, java.util.HashMap map, String firstKey, int second, String secondKey) {
        map.put(firstKey, first);
        map.put(secondKey, second);
    }
}
