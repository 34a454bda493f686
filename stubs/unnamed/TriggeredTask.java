// Stands for a task that runs once triggered.
package unnamed;

public abstract class TriggeredTask {
    public boolean triggered;

    public abstract void process();
}
