/*
 * Receives location updates and hands each one, together with the stored sink, to
 * AndroidLocationDevice$collect$2$1.onLocationUpdate.
 */
package me.didit.sdk.features.location;

import android.location.Location;

import unnamed.LocationSink;
import unnamed.LocationUpdateListener;

/** Forwards each location update to the collecting sink. */
public final class LocationChangeListener implements LocationUpdateListener {
    /**
     * Fixed at construction, so every update from this listener goes to this same sink.
     */
    public final LocationSink sink;

    public LocationChangeListener(LocationSink sink) {
        this.sink = sink;
    }

    @Override
    public final void onLocationChanged(Location location) {
        AndroidLocationDevice$collect$2$1.onLocationUpdate(this.sink, location);
    }
}
