// Stands for the geometry sort's selector (Compose ui): a node's traversal index, 0 when unset.
package unnamed;

public interface NodeSelector {
    NodeSelector DEFAULT = node -> (Comparable) ((ViewNode) node).properties.values.getOrDefault(ListNodeKeys.TRAVERSAL_INDEX, 0f);

    Comparable select(Object node);
}
