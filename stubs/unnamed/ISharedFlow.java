// Stands for androidx.credentials.exceptions.CreateCredentialUnknownException (kind 1).
package unnamed;

public class ISharedFlow extends CreateCredentialError {
    /**
     * The kind byte is dropped; only the message reaches the superclass.
     */
    public ISharedFlow(String message, byte kind) {
        super(message);
    }
}
