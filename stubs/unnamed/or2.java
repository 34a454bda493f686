// Stands for kotlin.collections.builders.ListBuilder (what CollectionsKt.createListBuilder makes; internal to the
// library, so this hands on to the list it returns).
package unnamed;

import java.util.AbstractList;
import java.util.List;

public final class or2 extends AbstractList<Object> {
    final List<Object> real;

    or2(List<Object> real) {
        this.real = real;
    }

    @Override
    public Object get(int index) {
        return real.get(index);
    }

    @Override
    public int size() {
        return real.size();
    }

    @Override
    public void add(int index, Object element) {
        real.add(index, element);
    }
}
