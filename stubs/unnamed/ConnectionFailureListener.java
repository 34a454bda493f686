// Stands for com.google.android.gms.common.api.internal.OnConnectionFailedListener.
package unnamed;

public interface ConnectionFailureListener {
    void onConnectionFailed(ConnectionStatus status);
}
