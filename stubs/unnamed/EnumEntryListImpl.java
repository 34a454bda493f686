// Stands for kotlin.enums.EnumEntriesList (the entries of one enum, read through kotlin.enums.EnumEntriesKt).
package unnamed;

import java.util.AbstractList;

public class EnumEntryListImpl<E extends Enum<E>> extends AbstractList<E> implements EnumEntryList<E> {
    private final kotlin.enums.EnumEntries<E> entries;

    public EnumEntryListImpl(E[] values) {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values);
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
