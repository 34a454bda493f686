/*
 * Adapts location callbacks so that each one is re-posted as a task to the given executor instead
 * of running on the caller's thread. The listener field is volatile so that once it is set to
 * null, each later callback sees the change and returns without queuing anything.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutorLocationListener implements LocationListener {

    /**
     * Read before every dispatch; a null value means callbacks are dropped.
     */
    public volatile ListenerRegistration listener;
    public final Executor executor;

    public ExecutorLocationListener(ListenerRegistration listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onFlushComplete(int requestCode) {
        if (listener == null) {
            return;
        }
        executor.execute(new ListenerCallbackRunnable(this, requestCode));
    }

    @Override
    public final void onLocationChanged(final Location location) {
        if (listener == null) {
            return;
        }
        // A single location uses DispatchTask kind 22 and a list uses kind 21, so the task knows
        // which payload it carries.
        executor.execute(new DispatchTask(this, location, (byte) 22));
    }

    @Override
    public final void onLocationChanged(final List locations) {
        if (listener == null) {
            return;
        }
        executor.execute(new DispatchTask(this, locations, (byte) 21));
    }

    @Override
    public final void onProviderDisabled(final String provider) {
        if (listener == null) {
            return;
        }
        // Enabled and disabled both build a kind 4 runnable around the provider name.
        executor.execute(new ListenerCallbackRunnable(this, provider, (byte) 4));
    }

    @Override
    public final void onProviderEnabled(final String provider) {
        if (listener == null) {
            return;
        }
        executor.execute(new ListenerCallbackRunnable(this, provider, (byte) 4));
    }

    @Override
    public final void onStatusChanged(final String provider, final int status, final Bundle extras) {
        if (listener == null) {
            return;
        }
        // Status changes pass the provider, status and extras together to one runnable.
        executor.execute(new ListenerCallbackRunnable(this, provider, status, extras));
    }
}
