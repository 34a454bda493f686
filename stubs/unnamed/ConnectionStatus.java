// Stands for com.google.android.gms.common.ConnectionResult (its status code).
package unnamed;

public class ConnectionStatus {
    public final int statusCode;

    public ConnectionStatus(int statusCode) {
        this.statusCode = statusCode;
    }
}
