// Stands for a task owning a coroutine Job (cancelled when it goes).
package unnamed;

public class ScopedTask {
    public kotlinx.coroutines.Job job;
}
