/*
 * Declares a callback that receives an IndexedItem with an int count.
 */
package unnamed;

public interface IndexedConsumer {
    void accept(IndexedItem item, int count);
}
