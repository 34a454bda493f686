// Stands for CredentialProviderBeginSignInController's failure lambda: hands the error to the controller's callback.
package unnamed;

public final class BeginSignInFailureTask implements Runnable {
    private final BeginSignInController controller;
    private final TaskPayload error;

    public BeginSignInFailureTask(BeginSignInController controller, TaskPayload error, byte kind) {
        this.controller = controller;
        this.error = error;
    }

    @Override
    public void run() {
        controller.f.p(error);
    }
}
