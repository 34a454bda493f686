// Stands for androidx.credentials.exceptions.CreateCredentialException.
package unnamed;

/**
 * Concrete and without a type string, unlike the abstract library class.
 */
public class CreateCredentialError extends Exception {
    public CreateCredentialError(String message) {
        super(message);
    }
}
