// Stands for VerificationActivity's compiled language-switch runnables (an R8 lambda group): with (image, overlay) the
// snapshot's fade-out, with (overlay, image) its removal once faded.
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
