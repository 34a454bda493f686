// Stands for google_sign_in_android's result sink handed to its delegate (no member is called).
package unnamed;

public interface SignInResultSink {
}
