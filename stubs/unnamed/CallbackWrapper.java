// Stands for androidx.biometric.BiometricPrompt.
package unnamed;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Executor;

public final class CallbackWrapper {
    private final BiometricPrompt prompt;

    public CallbackWrapper(FragmentActivity activity, Executor executor,
            BiometricPrompt.AuthenticationCallback callback) {
        this.prompt = new BiometricPrompt(activity, executor, callback);
    }

    public void authenticate(PromptConfig info, CryptoObject crypto) {
        prompt.authenticate(info.info, crypto.crypto);
    }
}
