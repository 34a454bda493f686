// Stands for kotlin.enums.EnumEntriesKt (enumEntries).
package unnamed;

public final class EnumEntryLists {
    private EnumEntryLists() {
    }

    public static <E extends Enum<E>> EnumEntries.Of<E> of(E[] values) {
        return EnumEntriesFactory.enumEntries(values);
    }
}
