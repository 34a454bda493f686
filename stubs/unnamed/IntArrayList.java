// Stands for com.google.protobuf.IntArrayList (Internal.IntList).
package unnamed;

public interface IntArrayList extends java.util.List<Integer> {
}
