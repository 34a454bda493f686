// Stands for kotlin.enums.EnumEntries (as th1 does).
package unnamed;

public interface POEntry<E> extends EnumEntries<E> {
}
