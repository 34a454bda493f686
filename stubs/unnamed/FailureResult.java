// Stands for androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException,
// as ApiException2 does.
package unnamed;

public final class FailureResult extends ApiException2 {
    public FailureResult(ErrorInfo error, String message) {
        super(error, message);
    }
}
