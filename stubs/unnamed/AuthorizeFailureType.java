// Stands for google_sign_in_android's pigeon AuthorizeFailureType.
package unnamed;

public enum AuthorizeFailureType {
    UNEXPECTED_CREDENTIAL_TYPE, AUTHORIZE_FAILURE, PENDING_INTENT_EXCEPTION, API_EXCEPTION, NO_ACTIVITY
}
