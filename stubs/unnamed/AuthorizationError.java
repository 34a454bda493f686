// Stands for google_sign_in_android's pigeon AuthorizeFailure (type, message, details).
package unnamed;

public final class AuthorizationError {
    public final AuthorizeFailureType type;
    public final String message;
    public final Object details;

    public AuthorizationError(AuthorizeFailureType type, String message, Object details) {
        this.type = type;
        this.message = message;
        this.details = details;
    }
}
