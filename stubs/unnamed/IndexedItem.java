// Stands for the item IndexedConsumer receives (unidentified).
package unnamed;

public interface IndexedItem {
}
