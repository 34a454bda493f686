// Stands for kotlin.Result as a resumed continuation's outcome.
package unnamed;

public final class CoroutineResult {
    public final Object value;

    public CoroutineResult(Object value) {
        this.value = value;
    }
}
