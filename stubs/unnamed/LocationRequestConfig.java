// Stands for androidx.core's LocationRequestCompat as its API 31 conversion reads it: the minimum
// update interval (-1 when unset).
package unnamed;

public final class LocationRequestConfig {
    public final long minIntervalMillis;

    public LocationRequestConfig(long minIntervalMillis) {
        this.minIntervalMillis = minIntervalMillis;
    }
}
