// Stands for kotlin.collections.EmptyMap: the empty map.
package unnamed;

public final class EmptyMaps {
    public static final java.util.Map<Object, Object> INSTANCE = kotlin.collections.MapsKt.emptyMap();

    private EmptyMaps() {
    }
}
