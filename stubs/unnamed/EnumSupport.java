// Stands for kotlin.enums.EnumEntriesKt (enumEntries).
package unnamed;

public final class EnumSupport {
    private EnumSupport() {
    }

    public static <E extends Enum<E>> EnumEntries.Of<E> entriesOf(E[] values) {
        return EnumEntriesFactory.enumEntries(values);
    }
}
