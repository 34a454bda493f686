// Stands for androidx.collection.ArrayMap.
package unnamed;

import androidx.collection.ArrayMap;

public final class CompactMap extends ArrayMap<String, String> {
    public CompactMap(int capacity) {
        super(capacity);
    }
}
