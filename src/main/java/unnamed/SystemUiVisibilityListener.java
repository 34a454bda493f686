/*
 * Handles system UI visibility changes by posting a VisibilityRunnable, carrying this listener and
 * the new flags, to the view's message queue, so the work runs later rather than inside the
 * callback.
 */
package unnamed;

import android.view.View;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final SystemUiHost host;
    public final View view;

    public SystemUiVisibilityListener(final SystemUiHost host, final View view) {
        this.host = host;
        this.view = view;
    }

    @Override
    public final void onSystemUiVisibilityChange(final int n) {
        final VisibilityRunnable visibilityRunnable = new VisibilityRunnable(this, n, (byte) 4);
        this.view.post(visibilityRunnable);
    }
}
