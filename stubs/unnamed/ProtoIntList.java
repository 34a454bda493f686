// Stands for com.google.protobuf.Internal.IntList.
package unnamed;

public interface ProtoIntList extends java.util.List<Integer> {
}
