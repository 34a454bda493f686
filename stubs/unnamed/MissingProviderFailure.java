// Stands for androidx.credentials.exceptions.ClearCredentialProviderConfigurationException.
package unnamed;

public class MissingProviderFailure extends CredentialFailure {
    public MissingProviderFailure(String message) {
        super("androidx.credentials.TYPE_CLEAR_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION", message, null);
    }
}
