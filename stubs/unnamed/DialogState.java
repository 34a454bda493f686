// Stands for the state of the dialog StateResetAction closes (unidentified).
package unnamed;

public enum DialogState {
    OPEN, CLOSED
}
