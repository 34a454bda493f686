// Stands for CreatePublicKeyCredentialController's failure lambda: hands the error to the controller's callback.
package unnamed;

public final class CreateFailureTask implements Runnable {
    private final CallbackHolder controller;
    private final CreateCredentialError error;

    public CreateFailureTask(CallbackHolder controller, CreateCredentialError error, byte kind) {
        this.controller = controller;
        this.error = error;
    }

    @Override
    public void run() {
        controller.callback.onError(error);
    }
}
