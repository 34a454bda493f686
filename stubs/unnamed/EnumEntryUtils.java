// Stands for kotlin.enums.EnumEntriesKt.
package unnamed;

public final class EnumEntryUtils {
    private EnumEntryUtils() {}

    public static <E extends Enum<E>> EnumEntries.Of<E> enumEntries(E[] values) {
        return EnumEntriesFactory.enumEntries(values);
    }
}
