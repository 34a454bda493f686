package me.didit.sdk.features.face.detection;

import android.graphics.Bitmap;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ActionsHolder;
import unnamed.FrameTask;
import unnamed.c15;

// Latest-wins frame gate for on-device detection. Each clock tick submits the
// newest offered bitmap unless a pass is still in flight; onAnswered() releases
// the latch, and a pass left unanswered for RESUBMIT_AFTER_NANOS is re-submitted.
// Ticks from a generation ended by stop() are dropped.
public final class FaceDetectionLoop {
    public static final long RESUBMIT_AFTER_NANOS = 1000000000L;
    public static final Companion Companion = new Companion();

    private final FrameClock clock;
    private final ActionsHolder submit;
    private final AtomicReference<Bitmap> latest = new AtomicReference<>(null);
    private final AtomicBoolean isRunning = new AtomicBoolean(false);
    private final AtomicInteger generation = new AtomicInteger(0);
    private final AtomicBoolean inFlight = new AtomicBoolean(false);
    private final AtomicLong submittedAtNanos = new AtomicLong(0L);

    public FaceDetectionLoop(FrameClock clock, ActionsHolder submit) {
        this.clock = clock;
        this.submit = submit;
    }

    private void schedule(int generation) {
        clock.postFrame(new FrameTask(this, generation));
    }

    // Entry point for the frame task posted by schedule().
    public static c15 runScheduledFrame(FaceDetectionLoop loop, int generation, long frameTimeNanos) {
        return schedule$lambda$0(loop, generation, frameTimeNanos);
    }

    private static final c15 schedule$lambda$0(FaceDetectionLoop loop, int generation, long frameTimeNanos) {
        loop.onFrame(generation, frameTimeNanos);
        return c15.a;
    }

    private void onFrame(int generation, long frameTimeNanos) {
        // A tick from an older generation returns without rescheduling, which ends that chain
        // after stop() or a restart.
        if (generation != this.generation.get()) return;
        Bitmap bitmap = latest.get();
        // The bitmap stays in latest after submit, so the same one is sent again on the next claim
        // unless offer() replaced it. clearFrame() pauses submissions without stopping ticks.
        if (bitmap != null && claim(frameTimeNanos)) {
            submit.invoke(bitmap);
        }
        // Reschedules on every live tick whether or not anything was submitted.
        schedule(generation);
    }

    // Latches with the claim's timestamp; reclaims only once the watchdog lapses.
    private boolean claim(long frameTimeNanos) {
        if (inFlight.compareAndSet(false, true)) {
            submittedAtNanos.set(frameTimeNanos);
            return true;
        }
        // With nanosecond frame times, a claim at t may be reclaimed from t + 1,000,000,000 (one
        // second) even if onAnswered() never arrives.
        if (frameTimeNanos - submittedAtNanos.get() >= RESUBMIT_AFTER_NANOS) {
            submittedAtNanos.set(frameTimeNanos);
            return true;
        }
        return false;
    }

    public final void clearFrame() {
        latest.set(null);
    }

    public final void offer(Bitmap bitmap) {
        latest.set(bitmap);
    }

    public final void onAnswered() {
        inFlight.set(false);
    }

    public final void start() {
        if (!isRunning.compareAndSet(false, true)) return;
        // Reset the latch: a pass latched when stop() ran may never be answered.
        inFlight.set(false);
        schedule(generation.incrementAndGet());
    }

    public final void stop() {
        if (!isRunning.compareAndSet(true, false)) return;
        // Bumping the generation makes ticks already posted drop out at the check in onFrame().
        generation.incrementAndGet();
        clock.stop();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
