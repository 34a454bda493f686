// Stands for kotlin.enums.EnumEntriesKt.
package unnamed;

public final class EnumEntryUtils {
    private EnumEntryUtils() {
    }

    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }
}
