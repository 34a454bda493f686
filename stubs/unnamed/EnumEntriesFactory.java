// Stands for kotlin.enums.EnumEntriesKt.
package unnamed;


public final class EnumEntriesFactory {
    private EnumEntriesFactory() {}

    public static <E extends Enum<E>> EnumEntries.Of<E> enumEntries(E[] values) {
        return new EnumEntries.Of<>(values);
    }

    public static <E extends Enum<E>> EnumEntries.Of<E> create(E[] values) {
        return new EnumEntries.Of<>(values);
    }

    public static <E extends Enum<E>> EnumEntries.Of<E> entriesOf(E[] values) {
        return new EnumEntries.Of<>(values);
    }

    public static <E extends Enum<E>> EnumEntries.Of<E> of(E[] values) {
        return new EnumEntries.Of<>(values);
    }

    public static <E extends Enum<E>> EnumEntries.Of<E> fromArray(E[] values) {
        return new EnumEntries.Of<>(values);
    }
}
