// Stands for com.google.common.collect.ImmutableList (Guava is not in the build): a read-only list
// that can be reversed; the byte is the R8-merged constructor's kind.
package unnamed;

import java.util.AbstractList;

public abstract class ImmutableList extends AbstractList<Object> {
    public ImmutableList(byte kind) {
    }

    public abstract ImmutableList reverse();

    @Override
    public abstract ImmutableList subList(int fromIndex, int toIndex);
}
