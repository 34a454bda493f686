// Stands for a component owning a coroutine Job (cancelled when it goes).
package unnamed;

public class ScopedComponent {
    public kotlinx.coroutines.Job job;
}
