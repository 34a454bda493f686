// Stands for Play services' registry of task completions still pending, under its lock.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class TaskRegistry {
    public final Object lock = new Object();
    public final Set<TaskCompletion> pending = new HashSet<>();
}
