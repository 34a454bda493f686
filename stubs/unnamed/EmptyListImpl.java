// Stands for kotlin.collections.EmptyList.
package unnamed;

import java.util.List;

public final class EmptyListImpl {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyListImpl() {}
}
