// Stands for kotlin.enums.EnumEntriesKt (enumEntries) and, merged in by R8, WindowInsetsHolder.Companion (current).
package unnamed;

public final class nj6 {
    private nj6() {
    }

    public static <E extends Enum<E>> EnumEntries.Of<E> b(E[] values) {
        return EnumEntriesFactory.enumEntries(values);
    }

    public static nc5 a(androidx.compose.runtime.Composer composer) {
        return new nc5(new b15(androidx.compose.foundation.layout.WindowInsetsHolder.Companion.current(composer, 0).getSafeDrawing()));
    }
}
