// Stands for google_sign_in_android's pigeon GoogleSignInApi (the host API; its calls are not in the
// first commit).
package unnamed;

public interface SignInHostApi {
}
