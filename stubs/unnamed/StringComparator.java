// Stands for kotlin.comparisons.ComparisonsKt's compareValues (natural order of two comparables).
package unnamed;

public final class StringComparator {
    private StringComparator() {
    }

    public static int compare(String a, String b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
