// Stands for the R8-merged lambda class of runnables over a view group and an image view;
// VerificationActivity's language snapshot: fade it out (image first), then remove it (group first).
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import me.didit.sdk.ui.VerificationActivity;

public final class l65 implements Runnable {
    private final ImageView image;
    private final ViewGroup overlay;
    private final boolean remove;

    public l65(ImageView image, ViewGroup overlay) {
        this.image = image;
        this.overlay = overlay;
        this.remove = false;
    }

    public l65(ViewGroup overlay, ImageView image) {
        this.image = image;
        this.overlay = overlay;
        this.remove = true;
    }

    @Override
    public void run() {
        if (remove) {
            VerificationActivity.removeSnapshot(overlay, image);
        } else {
            VerificationActivity.fadeOutSnapshot(overlay, image);
        }
    }
}
