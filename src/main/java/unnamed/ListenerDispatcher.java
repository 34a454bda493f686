/*
 * Image-close listener whose action depends on the kind. Kind 0 posts work to a frame processor
 * reached through a weak reference. Any other kind updates a shared reader's open-image count and
 * then forwards the closed image to the reader's listener.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ListenerDispatcher implements ImageCloseListener {
    public final byte kind;
    public final Object target;

    public ListenerDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onImageClose(ImageHandle image) {
        ImageCloseForwarder forwarder;
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ImageReaderRef readerRef = (ImageReaderRef) target;
                // If the processor has already been garbage collected, the close is ignored.
                FrameProcessor processor = (FrameProcessor) ((WeakReference) readerRef.ownerRef).get();
                if (processor != null) {
                    processor.executor.execute(new TaskRunnable(processor, (byte) 4));
                    return;
                }
                return;
            default:
                SharedImageReader reader = (SharedImageReader) target;
                // The count update, the close decision and the listener read all happen under the
                // reader's lock; forwarding happens only after the lock is released.
                synchronized (reader.lock) {
                    int remaining = reader.openCount - 1;
                    reader.openCount = remaining;
                    // The reader closes only when a close was requested and the last open image is
                    // released. For example, with closing set and openCount 1, the count reaches 0
                    // here and the reader closes.
                    if (reader.closing && remaining == 0) {
                        reader.close();
                    }
                    forwarder = (ImageCloseForwarder) reader.listener;
                }
                if (forwarder != null) {
                    forwarder.forward(image);
                    return;
                }
                return;
        }
    }
}
