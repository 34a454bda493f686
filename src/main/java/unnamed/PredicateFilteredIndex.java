/*
 * Builds the set of ids among a node's collected nodes that pass a predicate, and keeps the node's
 * properties alongside it.
 */
package unnamed;

import java.util.List;

public final class PredicateFilteredIndex {
    public final IndexSet index;
    public final NodeProperties metadata;

    public PredicateFilteredIndex(ViewNode node, IdPredicate predicate) {
        this.metadata = node.properties;
        List collected = ViewNode.collectNodes(4, node);
        // Sized to the full node count, so it can hold every id even when all of them pass.
        IndexSet indexSet = new IndexSet(collected.size());
        List nodes = ViewNode.collectNodes(4, node);
        int size = nodes.size();
        for (int i = 0; i < size; i++) {
            ViewNode child = (ViewNode) nodes.get(i);
            if (predicate.test(child.id)) {
                indexSet.add(child.id);
            }
        }
        this.index = indexSet;
    }
}
