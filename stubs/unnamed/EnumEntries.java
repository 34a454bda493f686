// Stands for kotlin.enums.EnumEntries.
package unnamed;

import java.util.AbstractList;

/** The constants of an enum class as a list, read from kotlin.enums.EnumEntries. */
public final class EnumEntries<E extends Enum<E>> extends AbstractList<E> {
    private final kotlin.enums.EnumEntries<E> entries;

    EnumEntries(kotlin.enums.EnumEntries<E> entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
