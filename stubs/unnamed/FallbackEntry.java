// Stands for a Fido2 error answer: its error type and message.
package unnamed;

public final class FallbackEntry {
    public final String errorType;
    public final String errorMessage;

    public FallbackEntry(String errorType, String errorMessage) {
        this.errorType = errorType;
        this.errorMessage = errorMessage;
    }
}
