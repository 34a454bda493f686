// Stands for the payload a task owner posts to its target (unidentified).
package unnamed;

public class TaskPayload {
}
