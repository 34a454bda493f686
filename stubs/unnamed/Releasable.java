// Stands for androidx.credentials.CredentialManagerCallback, merged by R8 with Play services'
// connection report callback and success listener.
package unnamed;

public interface Releasable {
    void onResult(Object result);

    void onError(Object error);

    void onSuccess(Object result);

    void onReportServiceBinding(ConnectionStatus status);
}
