/*
 * Supplies an Android ArrayMap as the backing store for DelegatingMap; create() builds one around
 * a new, empty ArrayMap.
 */
package unnamed;

import android.util.ArrayMap;

public final class ArrayMapWrapper extends DelegatingMap {
    public static ArrayMapWrapper create() {
        return new ArrayMapWrapper(new ArrayMap<>());
    }

    public ArrayMapWrapper(ArrayMap arrayMap) {
        super(arrayMap);
    }
}
