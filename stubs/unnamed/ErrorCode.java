// Stands for kotlin.Pair.
package unnamed;

public final class ErrorCode {
    public final Object first;
    public final Object second;

    public ErrorCode(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
