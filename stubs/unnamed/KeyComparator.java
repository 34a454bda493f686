// Stands for kotlin.comparisons.ComparisonsKt.compareBy(selectors): a comparator over the selectors' keys in turn; kind 0.
package unnamed;

import java.util.Comparator;

public final class KeyComparator implements Comparator<Object> {
    private final kotlin.jvm.functions.Function1<Object, Comparable<?>>[] selectors;

    @SuppressWarnings("unchecked")
    public KeyComparator(UnaryFunction[] selectors, byte kind) {
        this.selectors = (kotlin.jvm.functions.Function1<Object, Comparable<?>>[]) (Object[]) selectors;
    }

    @Override
    public int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValuesBy(first, second, selectors);
    }
}
