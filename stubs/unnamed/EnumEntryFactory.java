// Stands for kotlin.enums.EnumEntriesKt (enumEntries).
package unnamed;

public final class EnumEntryFactory {
    private EnumEntryFactory() {
    }

    public static <E extends Enum<E>> EnumEntries.Of<E> entriesOf(E[] values) {
        return EnumEntriesFactory.enumEntries(values);
    }

    public static <E extends Enum<E>> EnumEntries.Of<E> enumEntries(E[] values) {
        return EnumEntriesFactory.enumEntries(values);
    }
}
