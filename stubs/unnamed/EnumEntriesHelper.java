// Stands for kotlin.enums.EnumEntriesKt (enumEntries).
package unnamed;

public final class EnumEntriesHelper {
    private EnumEntriesHelper() {
    }

    public static <E extends Enum<E>> EnumEntries.Of<E> enumEntries(E[] values) {
        return EnumEntriesFactory.enumEntries(values);
    }
}
