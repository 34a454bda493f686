// Stands for kotlin.enums.EnumEntriesKt (enumEntries).
package unnamed;

public final class nj6 {
    private nj6() {
    }

    public static <E extends Enum<E>> EnumEntries.Of<E> b(E[] values) {
        return EnumEntriesFactory.enumEntries(values);
    }
}
