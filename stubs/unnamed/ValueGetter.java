// Stands for a pigeon host API whose one method answers a value (camera plugin).
package unnamed;

public interface ValueGetter {
    Object get();
}
