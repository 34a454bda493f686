// Stands for kotlin.enums.EnumEntries.
package unnamed;

import java.util.AbstractList;
import java.util.List;

public interface EnumEntries<E> extends List<E> {

    /** The entries of one enum, read through kotlin.enums.EnumEntriesKt. */
    final class Of<E extends Enum<E>> extends AbstractList<E> implements th1<E>, EnumEntryList<E> {
        private final kotlin.enums.EnumEntries<E> entries;

        Of(E[] values) {
            this.entries = kotlin.enums.EnumEntriesKt.enumEntries(values);
        }

        @Override
        public E get(int index) {
            return entries.get(index);
        }

        @Override
        public int size() {
            return entries.size();
        }
    }
}
