// Stands for kotlin's compareBy(selector) (ComparisonsKt): orders by the values a NodeSelector picks.
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SelectorComparator implements Comparator {
    private final NodeSelector selector;
    public final byte kind;

    public SelectorComparator(NodeSelector selector, byte kind) {
        this.selector = selector;
        this.kind = kind;
    }

    @Override
    public int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(selector.select(left), selector.select(right));
    }
}
