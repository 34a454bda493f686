// Stands for androidx.credentials.exceptions.ClearCredentialException (type, message, details).
package unnamed;

public class CredentialFailure extends Exception {
    public final String type;
    public final Object details;

    public CredentialFailure(String type, String message, Object details) {
        super(message);
        this.type = type;
        this.details = details;
    }
}
