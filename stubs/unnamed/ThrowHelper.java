// Stands for the throw helper of kotlin.collections (first()/min() on an empty iterator throwing
// NoSuchElementException). The in-tree unnamed/ThrowHelper.java, left out, holds it with R8-merged
// lambdas whose interfaces don't build yet.
package unnamed;

import java.util.NoSuchElementException;

public final class ThrowHelper {
    private ThrowHelper() {
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
