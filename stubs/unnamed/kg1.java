// Stands for kotlin.collections.EmptyList.
package unnamed;

import java.util.List;

public final class kg1 {
    /** EmptyList.INSTANCE. */
    public static final List a = kotlin.collections.CollectionsKt.emptyList();

    private kg1() {
    }
}
