// Stands for Play services' GoogleApiClient.ConnectionCallbacks, as SmsRetrieverGmsClient is made
// with them. (Other left-out files use the name for other classes.)
package unnamed;

import android.os.Bundle;

public interface ConnectionCallback {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
