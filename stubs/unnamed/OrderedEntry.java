// Stands for an entry kept in ascending order of its key's order.
package unnamed;

public class OrderedEntry {
    public final Key key;

    public OrderedEntry(Key key) {
        this.key = key;
    }

    /** The key with its order. */
    public static class Key {
        public final int order;

        public Key(int order) {
            this.order = order;
        }
    }
}
