// Stands for a request queued to a processor's executor (unidentified).
package unnamed;

public class WorkRequest {
}
