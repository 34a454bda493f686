// Stands for androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException.
package unnamed;

public final class RetryableException extends Exception {
    public final ClientError domError;

    public RetryableException(ClientError domError, String message) {
        super(message);
        this.domError = domError;
    }
}
