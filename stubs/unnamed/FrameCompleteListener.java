// Stands for mobile_scanner's scan complete listener: the frame is released once.
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FrameCompleteListener implements OnCompleteListener<Object> {
    private final AtomicBoolean released;
    private final FrameRef frame;
    private final ImageProxy image;

    public FrameCompleteListener(AtomicBoolean released, FrameRef frame, ImageProxy image, byte kind) {
        this.released = released;
        this.frame = frame;
        this.image = image;
    }

    @Override
    public void onComplete(Task<Object> task) {
        BarcodeCamera.releaseFrame(released, frame, image);
    }
}
