// Stands for androidx.credentials.exceptions.GetCredentialUnknownException (kind 1).
package unnamed;

public class yu0 extends Exception {
    public yu0(String message, byte kind) {
        super(message);
    }
}
