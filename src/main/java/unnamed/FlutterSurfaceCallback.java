/*
 * A surface-holder callback that forwards surface events to owner. owner.a is set true when the
 * surface is created and false when it is destroyed. The other calls run only while owner.c is
 * non-null and owner.b is false.
 */
package unnamed;

import android.view.SurfaceHolder;

public final class FlutterSurfaceCallback implements SurfaceHolder.Callback {
    public final jt1 owner;

    public FlutterSurfaceCallback(jt1 owner) {
        this.owner = owner;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (this.owner.c != null && !this.owner.b) {
            if (this.owner.c != null) {
                // The new width and height go to owner.c.a.onSurfaceChanged, and format is
                // ignored.
                this.owner.c.a.onSurfaceChanged(width, height);
            } else {
                ay3.m("changeSurfaceSize() should only be called when flutterRenderer is non-null.");
            }
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // owner.a is set before the guard, so it is updated even when owner.e is skipped.
        this.owner.a = true;
        jt1 surfaceView = this.owner;
        if (surfaceView.c != null && !this.owner.b) {
            this.owner.e();
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // owner.a is cleared before the guard for the same reason, so it changes even when
        // owner.c.j does not run.
        this.owner.a = false;
        if (this.owner.c != null && !this.owner.b) {
            if (this.owner.c != null) {
                this.owner.c.j();
            } else {
                ay3.m("disconnectSurfaceFromRenderer() should only be called when flutterRenderer is non-null.");
            }
        }
    }
}
