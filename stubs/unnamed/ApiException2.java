// Stands for androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException.
package unnamed;

/**
 * Extends Exception directly, not CreateCredentialException as the library class does.
 */
public class ApiException2 extends Exception {
    public final ClientError domError;

    public ApiException2(ClientError domError, String message) {
        super(message);
        this.domError = domError;
    }
}
