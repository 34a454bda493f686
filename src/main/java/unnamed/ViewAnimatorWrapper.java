/*
 * Wraps a View's property animator behind a weak reference, so holding the wrapper does not keep
 * the view alive. Each method looks the view up again and does nothing once it has been collected.
 * Otherwise it forwards to view.animate(), which returns that view's single animator, so settings
 * from separate calls build up on the same animation.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimatorWrapper {
    public final WeakReference viewRef;

    public ViewAnimatorWrapper(View view) {
        this.viewRef = new WeakReference(view);
    }

    public final void cancelAnimation() {
        View view = (View) this.viewRef.get();
        if (view != null) {
            // Stops the running animation on the view, if the view is still reachable.
            view.animate().cancel();
        }
    }

    public final void setListener2(AnimatorCallbacks listener) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            if (listener != null) {
                // Wraps the callbacks together with the view in an AnimatorListenerBridge. Passing
                // null clears any listener set earlier.
                view.animate().setListener(new AnimatorListenerBridge(listener, view));
            } else {
                view.animate().setListener(null);
            }
        }
    }

    public final void setDuration2(long duration) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            // The duration is in milliseconds and applies to animations started after this call.
            view.animate().setDuration(duration);
        }
    }

    public final void setAlpha(float value) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            // Sets the target alpha; the animator starts on its own on the next frame unless it is
            // cancelled first.
            view.animate().alpha(value);
        }
    }

    public final void setTranslationY(float value) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            // Sets the target vertical offset in pixels, relative to the view's layout position.
            view.animate().translationY(value);
        }
    }
}
