// Stands for a task that runs its step and schedules itself again (unidentified).
package unnamed;

public abstract class SelfScheduledTask {
    public abstract void runStep();

    public static void runScheduled(SelfScheduledTask task) {
        task.runStep();
    }
}
