// Stands for google_sign_in_android's pigeon AuthorizeFailure: its type, message and details.
package unnamed;

public final class SignInFailure {
    public final AuthorizeFailureType type;
    public final String message;
    public final Object details;

    public SignInFailure(AuthorizeFailureType type, String message, Object details) {
        this.type = type;
        this.message = message;
        this.details = details;
    }
}
