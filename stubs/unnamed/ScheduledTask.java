// Stands for a task run on its executor (unidentified: scheduler runnable).
package unnamed;

public interface ScheduledTask {
    void execute();
}
