/*
 * Read-only view that presents another immutable list in reverse order without copying, mapping
 * each index i to size minus one minus i in the backing list.
 */
package unnamed;

public final class ReverseImmutableList extends ImmutableList {

    public final transient ImmutableList forwardList;

    public ReverseImmutableList(ImmutableList forwardList) {
      super((byte) 2);
      this.forwardList = forwardList;
    }

    @Override
    public final boolean contains(Object object) {
      // Order does not affect membership, so delegating is enough.
      return forwardList.contains(object);
    }

    @Override
    public final Object get(int index) {
      // Checks against the backing size before mapping; for size 5, index 0 reads backing element
      // 4.
      IndexChecks.checkElementIndex(index, forwardList.size());
      return forwardList.get(forwardList.size() - 1 - index);
    }

    @Override
    public final int indexOf(Object object) {
      // The first match in reversed order is the last match in the backing list, so lastIndexOf is
      // used and its position mirrored.
      int forwardIndex = forwardList.lastIndexOf(object);
      return forwardIndex >= 0 ? forwardList.size() - 1 - forwardIndex : -1;
    }

    @Override
    public final int lastIndexOf(Object object) {
      int forwardIndex = forwardList.indexOf(object);
      return forwardIndex >= 0 ? forwardList.size() - 1 - forwardIndex : -1;
    }

    @Override
    public final ImmutableList reverse() {
      // Reversing twice returns the original list itself rather than another wrapper.
      return forwardList;
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
      IndexChecks.checkPositionIndexes(fromIndex, toIndex, forwardList.size());
      // Range [from, to) mirrors to [size-to, size-from); for size 5, 1..3 becomes 2..4, then
      // reversed.
      return forwardList.subList(forwardList.size() - toIndex, forwardList.size() - fromIndex)
          .reverse();
    }

    @Override
    public final int size() {
      return forwardList.size();
    }
  }
