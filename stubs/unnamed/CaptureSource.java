// Stands for a value source read when a coroutine completes (its value).
package unnamed;

public interface CaptureSource {
    Object getValue();
}
