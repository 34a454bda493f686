// Stands for androidx.core.location.LocationManagerCompat (requestLocationUpdates, removeUpdates).
package unnamed;

import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

import java.util.concurrent.Executor;

public final class LocationUpdates {
    private LocationUpdates() {
    }

    @SuppressWarnings("MissingPermission")
    public static void request(LocationManager manager, String provider, LocationRequestSpec request,
            Executor executor, LocationUpdateListener listener) {
        LocationManagerCompat.requestLocationUpdates(manager, provider, request.real, executor, listener);
    }

    @SuppressWarnings("MissingPermission")
    public static void remove(LocationManager manager, LocationUpdateListener listener) {
        LocationManagerCompat.removeUpdates(manager, listener);
    }
}
