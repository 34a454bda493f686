// Stands for kotlin.comparisons.ComparisonsKt (compareValues, as sortedBy's comparator calls it).
package unnamed;

public final class StringOrder {
    private StringOrder() {
    }

    public static int compare(String first, String second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(first, second);
    }
}
