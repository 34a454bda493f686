// Stands for a growable array with an initial capacity (unidentified): a java.util.ArrayList.
package unnamed;

import java.util.ArrayList;

public final class GrowableArray extends ArrayList<Object> {
    public GrowableArray(int capacity) {
        super(capacity);
    }
}
