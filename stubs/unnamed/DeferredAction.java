// Stands for an action performed later (unidentified).
package unnamed;

public interface DeferredAction {
    void perform();
}
