package me.didit.sdk.features.face.detection;

import android.os.Handler;
import android.os.HandlerThread;
import android.view.Choreographer;

import unnamed.ActionsHolder;
import unnamed.FrameCallbackAdapter;

// Production [FrameClock]: each tick is posted to a dedicated "FaceDetectionLoop"
// handler thread, where it waits for the next Choreographer frame and hands the
// frame time to the callback. stop() quits the thread; the next postFrame()
// starts a new one.
public final class ChoreographerFrameClock implements FrameClock {
    private HandlerThread thread;
    private Handler handler;

    /**
     * Synchronized so two first calls racing on a null handler cannot start two threads.
     */
    @Override
    public synchronized void postFrame(ActionsHolder callback) {
        Handler current = this.handler;
        if (current == null) {
            HandlerThread thread = new HandlerThread("FaceDetectionLoop");
            thread.start();
            this.thread = thread;
            current = new Handler(thread.getLooper());
            this.handler = current;
        }
        current.post(() -> postFrameCallback(callback));
    }

    // Entry point for the runnable posted by postFrame().
    public static void postFrameCallback(ActionsHolder callback) {
        postFrame$lambda$3(callback);
    }

    // Entry point for the same runnable as R8 merged it (DispatchRunnable's kind 14).
    public static void schedulePostFrame(ActionsHolder callback) {
        postFrame$lambda$3(callback);
    }

    // Entry point for the Choreographer frame callback.
    public static void deliverFrame(ActionsHolder callback, long frameTimeNanos) {
        postFrame$lambda$3$lambda$2(callback, frameTimeNanos);
    }

    private static final void postFrame$lambda$3(ActionsHolder callback) {
        // Choreographer.getInstance() is per thread and needs a Looper, so callbacks registered
        // here are bound to the handler thread's looper.
        Choreographer.getInstance().postFrameCallback(new FrameCallbackAdapter(callback, (byte) 0));
    }

    private static final void postFrame$lambda$3$lambda$2(ActionsHolder callback, long it) {
        // The frame time is boxed to Long and passed as the callback's single argument.
        callback.invoke(Long.valueOf(it));
    }

    @Override
    public synchronized void stop() {
        HandlerThread oldThread = this.thread;
        if (oldThread != null) {
            // quitSafely() still runs messages already due before the looper ends. Nulling the
            // handler makes the next postFrame() build a new thread instead of posting to a dead
            // looper.
            oldThread.quitSafely();
        }
        this.thread = null;
        this.handler = null;
    }
}
