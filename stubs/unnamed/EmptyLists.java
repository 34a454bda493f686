// Stands for kotlin.collections.EmptyList.
package unnamed;

import java.util.List;

public final class EmptyLists {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyLists() {}
    public static final List EMPTY = INSTANCE;
    /** emptyList() under its R8 name a. */
    public static final java.util.List a = kotlin.collections.CollectionsKt.emptyList();
}
