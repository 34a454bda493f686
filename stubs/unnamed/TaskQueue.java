// Stands for a queue of tasks run in order while nothing blocks it.
package unnamed;

import java.util.ArrayList;

public class TaskQueue {
    public final ArrayList<QueuedTask> pendingTasks = new ArrayList<>();
    public Object blocker;
}
