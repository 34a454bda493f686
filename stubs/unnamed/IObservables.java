// Stands for androidx.credentials.CredentialManagerCallback's error side.
package unnamed;

public interface IObservables {
    void onError(Exception error);
}
