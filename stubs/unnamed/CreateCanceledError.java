// Stands for androidx.credentials.exceptions.CreateCredentialCancellationException.
package unnamed;

/**
 * Has no cancellation type string, unlike the library class.
 */
public final class CreateCanceledError extends CreateCredentialError {
    public CreateCanceledError(String message) {
        super(message);
    }
}
