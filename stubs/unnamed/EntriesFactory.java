// Stands for kotlin.enums.EnumEntriesKt.
package unnamed;

public final class EntriesFactory {
    private EntriesFactory() {}

    public static <E extends Enum<E>> EnumEntries.Of<E> entriesOf(E[] values) {
        return EnumEntriesFactory.enumEntries(values);
    }
}
