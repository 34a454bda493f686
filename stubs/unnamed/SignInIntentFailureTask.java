// Stands for CredentialProviderGetSignInIntentController's failure lambda: hands the error to the controller's callback.
package unnamed;

public final class SignInIntentFailureTask implements Runnable {
    private final SignInIntentController controller;
    private final TaskPayload error;

    public SignInIntentFailureTask(SignInIntentController controller, TaskPayload error, byte kind) {
        this.controller = controller;
        this.error = error;
    }

    @Override
    public void run() {
        controller.f.p(error);
    }
}
