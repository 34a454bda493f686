// Stands for kotlinx.coroutines.Job.
package unnamed;

public interface CancellableJob extends kotlinx.coroutines.Job {
}
