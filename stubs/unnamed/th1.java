// Stands for kotlin.enums.EnumEntries.
package unnamed;

public interface th1<E> extends EnumEntries<E> {
}
