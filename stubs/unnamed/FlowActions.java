// Stands for the actions a dialog offers before it closes: confirm, dismiss, retry and skip
// (unidentified).
package unnamed;

public interface FlowActions {
    void confirm();

    void dismiss(boolean byUser);

    void retry();

    void skip();
}
