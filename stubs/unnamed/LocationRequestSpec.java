// Stands for androidx.core.location.LocationRequestCompat, built from an update interval.
package unnamed;

import androidx.core.location.LocationRequestCompat;

public final class LocationRequestSpec {
    final LocationRequestCompat real;

    public LocationRequestSpec(long intervalMillis) {
        real = new LocationRequestCompat.Builder(intervalMillis).build();
    }
}
