// Stands for androidx.collection.ArrayMap as RequestDeduplicator keeps its requests (a task by key).
package unnamed;

import androidx.collection.ArrayMap;

public final class PendingMap extends ArrayMap<String, Object> {
}
