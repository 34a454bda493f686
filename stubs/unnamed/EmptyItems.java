// Stands for kotlin.collections.EmptyList.
package unnamed;

import java.util.Collection;
import java.util.Collections;

public final class EmptyItems {
    /**
     * This is Java's empty list, not Kotlin's EmptyList object.
     */
    public static final Collection<Object> INSTANCE = Collections.emptyList();

    private EmptyItems() {
    }
}
