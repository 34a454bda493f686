// Stands for androidx.credentials.exceptions.ClearCredentialUnsupportedException.
package unnamed;

public class UnsupportedFeatureFailure extends CredentialFailure {
    public UnsupportedFeatureFailure(String message) {
        super("androidx.credentials.TYPE_CLEAR_CREDENTIAL_UNSUPPORTED_EXCEPTION", message, null);
    }
}
