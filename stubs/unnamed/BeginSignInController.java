// Stands for androidx.credentials' CredentialProviderBeginSignInController: its callback (f) and the executor it answers on.
package unnamed;

import java.util.concurrent.Executor;

public class BeginSignInController extends ov0 {
    private final Executor executor;

    public BeginSignInController(Executor executor) {
        this.executor = executor;
    }

    public Executor executor() {
        return executor;
    }
}
