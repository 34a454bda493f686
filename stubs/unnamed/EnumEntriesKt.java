// Stands for kotlin.enums.EnumEntriesKt.
package unnamed;

public final class EnumEntriesKt {
    private EnumEntriesKt() {}

    public static <E extends Enum<E>> EnumEntries.Of<E> enumEntries(E[] values) {
        return EnumEntriesFactory.enumEntries(values);
    }
}
