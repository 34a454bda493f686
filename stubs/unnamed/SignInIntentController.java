// Stands for androidx.credentials' CredentialProviderGetSignInIntentController: its callback (f) and the executor it answers on.
package unnamed;

import java.util.concurrent.Executor;

public class SignInIntentController extends ov0 {
    private final Executor executor;

    public SignInIntentController(Executor executor) {
        this.executor = executor;
    }

    public Executor executor() {
        return executor;
    }
}
