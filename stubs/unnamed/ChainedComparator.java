// Stands for kotlin's thenBy over the geometry sort's semantics nodes: ties of the first order go by
// the layout nodes' z order (LayoutNode's ZComparator: zIndex, then place order), or with kind 2 by id.
package unnamed;

import java.util.Comparator;

public final class ChainedComparator implements Comparator {
    private final Comparator first;
    public final byte kind;

    public ChainedComparator(Comparator first) {
        this(first, (byte) 0);
    }

    public ChainedComparator(Comparator first, byte kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public int compare(Object left, Object right) {
        int result = first.compare(left, right);
        if (result != 0) {
            return result;
        }
        ViewNode a = (ViewNode) left;
        ViewNode b = (ViewNode) right;
        if (kind == 2) {
            return Integer.compare(a.id, b.id);
        }
        if (a.layoutInfo.zIndex != b.layoutInfo.zIndex) {
            return Float.compare(a.layoutInfo.zIndex, b.layoutInfo.zIndex);
        }
        return Integer.compare(a.layoutInfo.placeOrder(), b.layoutInfo.placeOrder());
    }
}
