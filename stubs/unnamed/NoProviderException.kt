// Stands for androidx.credentials.exceptions.GetCredentialProviderConfigurationException (the androidx.credentials AAR is not in the build yet, so this carries only what DigitalCredentials uses).
package unnamed

class NoProviderException(message: String? = null) :
    CredentialException("androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION", message)
