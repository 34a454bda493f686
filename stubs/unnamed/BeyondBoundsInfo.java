// Stands for Compose foundation's LazyLayoutBeyondBoundsInfo: the intervals of items kept laid out beyond the visible bounds.
package unnamed;

public final class BeyondBoundsInfo {
    public final GrowableVector items = new GrowableVector(new IndexInterval[16]);
}
