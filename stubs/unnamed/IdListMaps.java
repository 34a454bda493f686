// Stands for androidx.collection's emptyIntObjectMap() as an IdListMap.
package unnamed;

public final class IdListMaps {
    private IdListMaps() {
    }

    public static final IdListMap EMPTY = new IdListMap();
}
