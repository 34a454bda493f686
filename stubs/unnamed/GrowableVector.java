// Stands for androidx.compose.runtime.collection.MutableVector made over a given array; hands on to it.
package unnamed;

import androidx.compose.runtime.collection.MutableVector;

public final class GrowableVector {
    public final MutableVector<Object> vector;

    public GrowableVector(Object[] content) {
        vector = new MutableVector<>(content, 0);
    }

    public boolean add(Object element) {
        return vector.add(element);
    }

    public boolean remove(Object element) {
        return vector.remove(element);
    }
}
