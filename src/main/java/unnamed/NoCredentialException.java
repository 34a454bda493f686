/*
 * Credential error that carries a message together with the platform's no-credential type string.
 */
package unnamed;

public final class NoCredentialException extends TaskPayload {

    public NoCredentialException(CharSequence charSequence) {
        super(charSequence, "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL");
    }
}
