// Stands for com.google.android.gms.common.api.ApiException as google_sign_in catches it.
package unnamed;

public final class SignInApiException extends Exception {
    public SignInApiException(String message) {
        super(message);
    }
}
