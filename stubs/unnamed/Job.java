// Stands for kotlinx.coroutines.Job as RetryingContinuation keeps it.
package unnamed;

public interface Job extends kotlinx.coroutines.Job {
}
