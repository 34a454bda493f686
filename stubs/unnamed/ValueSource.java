// Stands for a value holder read when a coroutine completes (kotlinx.coroutines' completion handler
// reads the state's current value).
package unnamed;

public interface ValueSource {
    Object value();

    /** The value under State's name. */
    default Object getValue() {
        return value();
    }
}
