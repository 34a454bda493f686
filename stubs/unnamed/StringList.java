// Stands for kotlin.collections.builders.ListBuilder of strings (what CollectionsKt.createListBuilder makes; internal
// to the library, so this hands on to the list it returns).
package unnamed;

import java.util.AbstractList;
import java.util.List;

public final class StringList extends AbstractList<String> {
    final List<String> real;

    StringList(List<String> real) {
        this.real = real;
    }

    @Override
    public String get(int index) {
        return real.get(index);
    }

    @Override
    public int size() {
        return real.size();
    }

    @Override
    public void add(int index, String element) {
        real.add(index, element);
    }
}
