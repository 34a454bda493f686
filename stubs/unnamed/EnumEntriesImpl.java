// Stands for kotlin.enums.EnumEntriesList, as EnumEntryListImpl does.
package unnamed;

public final class EnumEntriesImpl<E extends Enum<E>> extends EnumEntryListImpl<E> implements POEntry<E> {
    public EnumEntriesImpl(E[] values) {
        super(values);
    }
}
