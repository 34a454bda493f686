// Stands for androidx.credentials' Fido2 error conversion: an error type and message become a
// credential failure.
package unnamed;

public final class CredentialExceptions {
    private CredentialExceptions() {
    }

    public static WeakValue fromType(String errorType, String errorMessage) {
        return new Converted(errorType, errorMessage);
    }

    /** A converted failure. */
    public static final class Converted extends CredentialFailure implements WeakValue {
        Converted(String type, String message) {
            super(type, message, null);
        }
    }
}
