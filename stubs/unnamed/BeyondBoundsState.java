// Stands for Compose foundation's LazyLayoutBeyondBoundsState: a lazy layout's items as the beyond-bounds layout reads them.
package unnamed;

public interface BeyondBoundsState {
    int itemCount();

    boolean hasVisibleItems();

    int firstPlacedIndex();

    int lastPlacedIndex();

    void remeasure();
}
