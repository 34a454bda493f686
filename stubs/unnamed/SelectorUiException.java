// Stands for androidx.credentials.exceptions.GetCredentialUnknownException as the selector UI
// launch failure.
package unnamed;

public class SelectorUiException extends Exception {
    public SelectorUiException(String message) {
        super(message);
    }
}
