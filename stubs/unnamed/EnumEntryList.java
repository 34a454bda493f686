// Stands for kotlin.enums.EnumEntries.
package unnamed;

public interface EnumEntryList<E> extends EnumEntries<E> {
}
