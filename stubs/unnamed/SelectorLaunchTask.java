// Stands for a credential request whose selector UI is launched (its callback hears failure).
package unnamed;

public interface SelectorLaunchTask {
    ErrorCallback callback();

    /** Stands for androidx.credentials.CredentialManagerCallback's error side. */
    interface ErrorCallback {
        void onError(Exception error);
    }
}
