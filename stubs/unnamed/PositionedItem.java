// Stands for an item ordered by its position (unidentified).
package unnamed;

public final class PositionedItem {
    public final int position;

    public PositionedItem(int position) {
        this.position = position;
    }
}
