/*
 * One-shot surface callback: when the surface is created and its SurfaceControl is valid, it
 * creates a transaction, records it in the owner's pendingTransactions, and hands it to
 * SurfaceUtils.applyCrop with the alpha set and the crop rect. In every case it then asks the
 * owner to schedule a frame, drops its entry from owner.surfaces and unregisters itself.
 * Destruction does the same cleanup without a transaction.
 */
package unnamed;

import android.graphics.Rect;
import android.view.SurfaceControl;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final float alpha;
    public final Rect cropRect;

    public final int surfaceId;
    public final SurfaceOwner owner;
    public final SurfaceView surfaceView;

    public SurfaceCallback(final SurfaceOwner owner,
                           final SurfaceView surfaceView,
                           final float alpha,
                           final Rect cropRect,
                           final int surfaceId) {
        this.owner = owner;
        this.surfaceView = surfaceView;
        this.alpha = alpha;
        this.cropRect = cropRect;
        this.surfaceId = surfaceId;
    }

    @Override
    public final void surfaceChanged(final SurfaceHolder surfaceHolder, final int n, final int n2, final int n3) {
    }

    @Override
    public final void surfaceCreated(final SurfaceHolder holder) {
        final SurfaceControl surfaceControl = this.surfaceView.getSurfaceControl();
        final SurfaceOwner owner = this.owner;
        if (surfaceControl != null && surfaceControl.isValid()) {
            final SurfaceControl.Transaction transaction = SurfaceTransactionFactory.create();
            // The transaction is only recorded for the owner here, not applied by this callback.
            owner.pendingTransactions.add(transaction);
            SurfaceUtils.applyCrop(transaction.setAlpha(surfaceControl, this.alpha), surfaceControl, this.cropRect);
        } else {
            final int id = this.surfaceView.getId();
        }
        // A frame is scheduled even when the SurfaceControl was missing or invalid, so the owner
        // still redraws.
        owner.frameScheduler.scheduleFrame();
        owner.surfaces.remove(this.surfaceId);
        // Removing itself makes the setup run at most once per registration, even if the surface
        // is later recreated.
        this.surfaceView.getHolder().removeCallback(this);
    }

    @Override
    public final void surfaceDestroyed(final SurfaceHolder surfaceHolder) {
        this.owner.surfaces.remove(this.surfaceId);
        this.surfaceView.getHolder().removeCallback(this);
    }
}
