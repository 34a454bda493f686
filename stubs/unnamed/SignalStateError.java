// Stands for androidx.credentials.exceptions.SignalCredentialStateException: a type and a message.
package unnamed;

public final class SignalStateError extends Exception {
    public final String type;

    public SignalStateError(String type, String message) {
        super(message);
        this.type = type;
    }
}
