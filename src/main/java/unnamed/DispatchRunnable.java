/*
 * Runs one of twenty-nine small jobs on a single payload object, picked by a byte code fixed at
 * construction, so that one Runnable class can carry many different deferred tasks to handlers and
 * executors. The run method casts the payload to the type its case expects and either calls into
 * that object or works on its fields directly. Several cases post or submit further Runnables,
 * including new instances of this class with code 20 to keep a serial queue draining. A payload
 * whose type does not match its code fails at the cast.
 */
package unnamed;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Trace;
import android.view.MotionEvent;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import me.didit.sdk.features.document.camera.CameraManager$capturePhoto$2;
import me.didit.sdk.features.face.detection.ChoreographerFrameClock;

/**
 * Runs one of several small tasks, selected by {@code kind}, on the given payload.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the case in run; any value without its own case, negative bytes included, falls to
     * the default branch.
     */
    private final byte kind;
    /**
     * Object the selected case works on, cast to the type that case expects.
     */
    private final Object payload;

    /**
     * The payload comes first and the code second, the reverse of their field order.
     */
    public DispatchRunnable(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;

    }

    /**
     * Each case finishes on its own, with no fall-through, since arrow-form switch cases never
     * continue into the next one.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                Activity activity = (Activity) payload;
                // A finishing activity is left alone, so no recreate or relaunch happens for it.
                if (!activity.isFinishing()) {
                    android.os.Handler handler = ActivityRecreation.mainHandler;
                    java.lang.reflect.Method relaunchMethod = ActivityRecreation.requestRelaunchMethod;
                    int i = android.os.Build.VERSION.SDK_INT;
                    if (i >= 28) {
                        activity.recreate();
                    } else if (((i == 26) || (i == 27)) && (relaunchMethod == null) || ((ActivityRecreation.stopMethod == null) && (ActivityRecreation.legacyStopMethod == null))) {
                        activity.recreate();
                    } else {
                        boolean relaunched = false;
                        try {
                            // Reads the two reflective fields; if either is null, relaunched stays
                            // false and the plain recreate below runs.
                            Object activityThread = ActivityRecreation.tokenField.get(activity);
                            if (activityThread != null) {
                                Object requestToken = ActivityRecreation.mainThreadField.get(activity);
                                if (requestToken != null) {
                                    android.app.Application application = activity.getApplication();
                                    RecreationCallbacks extraCallback = new RecreationCallbacks(activity);
                                    // The lifecycle callback is registered before either message
                                    // is posted, so it is in place before the relaunch or recreate
                                    // call.
                                    application.registerActivityLifecycleCallbacks(extraCallback);
                                    handler.post(new DualDispatchRunnable(extraCallback, activityThread, ((byte) (2))));
                                    try {
                                        if ((i == 26) || (i == 27)) {
                                            java.lang.Integer backCode = 0;
                                            java.lang.Boolean booRam = false;

                                            // Nine arguments in order: the token, three nulls, 0,
                                            // false, two nulls, false and false; it runs only on
                                            // SDK 26 and 27.
                                            relaunchMethod.invoke(requestToken, activityThread, null, null, backCode,booRam,null, null, booRam, booRam);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        // This second message is posted whether the relaunch call
                                        // returns or throws.
                                        handler.post(new DualDispatchRunnable(application, extraCallback, ((byte) (3))));
                                    }
                                    // Set only after the try/finally completes, so a throwing
                                    // relaunch leaves it false and triggers the fallback recreate.
                                    relaunched = true;
                                }
                            }
                        } catch (Throwable ex) {
                            // Any failure of the reflective path falls back to a plain recreate below
                        }
                        if (!relaunched) {
                            activity.recreate();
                        }
                    }
                }
                return;
            }
            case 1 -> {
                OwnerView ownerView = (OwnerView) payload;
                // The pending flag is cleared before the stored event is checked, including when
                // the check throws.
                ownerView.hoverExitPending = false;
                MotionEvent motionEvent = ownerView.previousHoverEvent;
                // Action code 10 is MotionEvent.ACTION_HOVER_EXIT; any other stored action is
                // treated as an illegal state.
                if (motionEvent.getActionMasked() == 10) {
                    ownerView.handleHoverEvent(motionEvent);
                } else {
                    Preconditions.throwIllegalState("The ACTION_HOVER_EXIT event was not cleared.");
                }
                return;
            }
            case 2 -> {
                OutOfFrameTask task = (OutOfFrameTask) payload;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                // The trace section is closed in finally, so it stays balanced even when the task
                // throws.
                try {
                    task.invoke();
                    return;
                } finally {
                    Trace.endSection();
                }
            }
            case 3 -> {
                SemanticsAccessibilityDelegate delegate = (SemanticsAccessibilityDelegate) payload;
                Trace.beginSection("measureAndLayout");
                try {
                    // Layout is completed before the semantics check, each inside its own trace
                    // section.
                    delegate.view.measureAndLayout(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    delegate.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }
                // Cleared only after both steps return, so an exception in either leaves the
                // pending flag set.
                delegate.semanticsCheckPending = false;
            }
            case 4 -> {
                ContentCaptureManager daVar = (ContentCaptureManager) payload;
                // When capture is disabled the method returns without touching the checking flag.
                if (!daVar.isEnabled()) {
                    return;
                }
                Trace.beginSection("ContentCapture:changeChecker");
                try {
                    OwnerView rootNode = daVar.view;
                    rootNode.measureAndLayout(true);
                    IntHashSet ids = daVar.previousNodeIds;
                    int[] elements = ids.elements;
                    long[] metadata = ids.metadata;
                    // Each metadata word covers eight slots, one byte each; with three words,
                    // indexLast is 1 and only words 0 and 1 are scanned.
                    int indexLast = metadata.length - 2;
                    // Walk the hash set's metadata words and visit each occupied slot
                    if (indexLast >= 0) {
                        int i = 0;
                        while (true) {
                            long word = metadata[i];
                            // A word whose masked value equals the mask is skipped whole;
                            // otherwise its byte lanes are examined one by one.
                            if (((~word << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                // Gives 8 for every word before the last and 7 for the last: with
                                // i equal to indexLast, ~0 >>> 31 is 1, so 8 − 1 = 7.
                                int shift = 8 - (~(i - indexLast) >>> 31);
                                for (int j = 0; j < shift; j++) {
                                    // A lane value below 128 marks an occupied slot, whose element
                                    // lives at index i * 8 + j.
                                    if ((word & 255) < 128) {
                                        int senapticId = elements[(i << 3) + j];
                                        // An id from the previous snapshot that is absent from the
                                        // current nodes gets a disappear event stamped with the
                                        // shared timestamp.
                                        if (!daVar.currentSemanticsNodes().containsKey(senapticId)) {
                                            ContentCaptureEvent clientDisappearedEvent = new ContentCaptureEvent(senapticId, daVar.timestamp, ContentCaptureEventType.VIEW_DISAPPEAR, null);
                                            daVar.pendingEvents.add(clientDisappearedEvent);
                                            // A signal is offered to the bounds channel for each
                                            // disappeared id, not once per pass.
                                            daVar.boundsUpdateChannel.offer(UnitValue.INSTANCE);
                                        }
                                    }
                                    word >>= 8;
                                }
                                // Fewer than eight lanes only happens on the last word, so the
                                // scan ends there.
                                if (shift != 8) {
                                    break;
                                }
                            }
                            if (i == indexLast) {
                                break;
                            }
                            i++;
                        }
                    }
                    Trace.beginSection("ContentCapture:sendAppearEvents");
                    try {
                        // Appear events are computed by comparing the live root node with the
                        // stored previous root.
                        daVar.sendAppearEvents(rootNode.getSemanticsOwner().getRootNode(), daVar.previousRoot);
                    } finally {
                        Trace.endSection();
                    }
                    // The snapshot is updated only after disappear and appear events are gathered,
                    // because both compare against the previous state.
                    daVar.updateSnapshot(daVar.currentSemanticsNodes());
                    daVar.sendPendingChanges();
                    // Reset only on the normal path; an exception inside the try leaves the flag
                    // set.
                    daVar.checkingForChanges = false;
                    return;
                } finally {
                    Trace.endSection();
                }
            }
            case 5 -> {
                PigeonInstanceManager earlyCompressionToolState = (PigeonInstanceManager) payload;
                // Once stopped, the queue is not drained and the next cleanup is not scheduled,
                // which ends the periodic cycle.
                if (earlyCompressionToolState.stopped) {
                    return;
                }
                while (true) {
                    // Drains every reference the garbage collector has enqueued before scheduling
                    // the next pass.
                    InstanceReference ref2 = (InstanceReference) earlyCompressionToolState.referenceQueue.poll();
                    if (ref2 != null){
                        java.lang.Long identifier = (java.lang.Long) TypeCasts.asMutableMap(earlyCompressionToolState.weakReferencesToIdentifiers).remove(ref2);
                        // A reference with no recorded identifier is skipped and the drain
                        // continues.
                        if (identifier == null){continue;}
                        earlyCompressionToolState.weakInstances.remove(identifier);
                        // The identifier is removed from both the weak and the strong tables
                        // before the other side is told.
                        earlyCompressionToolState.strongInstances.remove(identifier);
                        FinalizationListener finalizationCallback = earlyCompressionToolState.finalizationListener;
                        java.lang.Long identifierSafe = identifier;
                        long identifierPrimitive = identifierSafe.longValue();
                        InstanceManagerApi spec = ((InstanceManagerApi) finalizationCallback.api);
                        IdentifierCallback result = new IdentifierCallback(((byte) (0)), identifierPrimitive);
                        // Sends the single identifier over the named channel with the shared
                        // codec; the reply goes to a callback built around the identifier.
                        new ResponseData(spec.binaryMessenger, ((java.lang.String) "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference"), (PigeonCodec) InstanceManagerApi.codec.getValue(), null).send(CollectionUtils.listOf(identifier), new CallbackHub(result, ((byte) (2))));
                        ;continue;
                    } else {
                        // Reposts the release runnable after the configured interval, so cleanup
                        // repeats until stopped is set.
                        earlyCompressionToolState.handler.postDelayed(earlyCompressionToolState.releaseRunnable, earlyCompressionToolState.cleanupIntervalMillis);
                        return;

                    }
                }
            }
            case 6 -> ((ScheduledTask) payload).execute();
            case 7 -> {
                // Cancels the component's job with a null cause.
                JobCancellation.cancel(((ScopedComponent) payload).job, null);
            }
            case 8 -> {
                EventEmitter loggableEvent = ((EventEmitter) payload);
                // Emits the named event with null for both remaining arguments.
                loggableEvent.emit("bounceRequested", null, null);
            }
            case 9 -> {
                // Same cancellation as code 7, taken from a task's job instead.
                JobCancellation.cancel(((ScopedTask) payload).job, null);
            }
            case 10 -> {
                SuspendingOwner owner = ((SuspendingOwner) payload);
                SuspendBlock block = new SuspendBlock(owner,null, (byte) (3));
                // Blocks the calling thread until the suspend block finishes.
                Coroutines.runBlocking(EmptyContext.INSTANCE, block);
                return;
            }
            case 11 -> {
                Runnable r = (Runnable) payload;
                // The priority is set on whatever thread runs this, and it stays set after the
                // wrapped runnable returns.
                android.os.Process.setThreadPriority(-3);
                r.run();
            }
            case 12 -> CameraManager$capturePhoto$2.notifyCaptureError((BinaryFunction) (payload));
            case 13 -> {
                CaptureRequestWrapper request = (CaptureRequestWrapper) payload;
                ProcessingRequest processingRequest = (ProcessingRequest) ((RequestHolder) request.holder).request;
                // With no request in the holder, neither the log line nor the callback runs.
                if (processingRequest != null) {
                    LogSupport.debug("ProcessingRequest", "onCaptureStarted: request ID = " + processingRequest.requestId);
                    processingRequest.callback.onCaptureStarted();
                }
            }

            case 14 -> ChoreographerFrameClock.postFrameCallback((ActionsHolder) payload);

            case 15 -> {
                final DeferredRunnableHolder holder = (DeferredRunnableHolder) payload;
                Runnable runnable = holder.pendingRunnable;
                if (runnable != null) {
                    // Cleared only after a normal run, so a throwing runnable stays pending and
                    // would run again on a later call.
                    runnable.run();
                    holder.pendingRunnable = null;
                }

            }
            case 16 -> SelfScheduledTask.runScheduled((SelfScheduledTask) payload);

            case 17 -> {
                final ConnectivityChecker checker = (ConnectivityChecker) payload;
                final ConnectivityManager cm = (ConnectivityManager) checker.systemServices.connectivityService;
                // Capabilities of the current active network are turned into transport names and
                // passed to the listener.
                checker.listener.onCapabilities(CompositeDelegate.transportNames(cm.getNetworkCapabilities(cm.getActiveNetwork())));
            }
            case 18 -> {
                SelectorLaunchTask traceSection = (SelectorLaunchTask) payload;
                // Codes 18 and 19 report the same error, each to its own payload's callback.
                SelectorUiException error = new SelectorUiException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.");
                traceSection.callback().onError(error);
            }
            case 19 -> {
                SelectorLaunchRunner traceSection = (SelectorLaunchRunner) payload;
                SelectorUiException error = new SelectorUiException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.");
                traceSection.resultCallback().onError(error);
            }
            case 20 -> {

                final SerialExecutor ez0Var = (SerialExecutor) payload;

                Executor executor = ez0Var.executor;
                ConcurrentLinkedQueue scanTasks = ez0Var.tasks;
                AtomicBoolean isScanning = ez0Var.running;
                // Only the caller that flips the flag from false to true runs a task; a concurrent
                // call returns at once and leaves work to the current runner.
                if (isScanning.compareAndSet(false, true)) {
                    try {
                        // At most one task runs per pass, in queue order.
                        Runnable runnable = (Runnable) scanTasks.poll();

                        if (runnable != null) {
                            runnable.run();
                        }
                    } finally {
                        // The flag is released before the emptiness check, so the resubmitted pass
                        // can claim it again.
                        isScanning.set(false);
                        if (!scanTasks.isEmpty()) {
                            // Remaining tasks are handed back to the executor as a new pass
                            // instead of looping here, which yields the thread between tasks.
                            executor.execute(new DispatchRunnable(ez0Var, (byte) 20));
                        }
                    }
                }
            }

            case 21 -> {
                final TaskQueue queue = (TaskQueue) payload;
                ArrayList arrayList = queue.pendingTasks;
                // The blocker is checked before each task, so a task that sets it stops the loop
                // after it is removed.
                while ((!arrayList.isEmpty()) && (queue.blocker == null)) {
                    QueuedTask task = (QueuedTask) arrayList.get(0);
                    task.runnable.run();
                    // Removal happens after the run, so a task that throws stays at the head of
                    // the list.
                    arrayList.remove(0);
                }
            }

            case 22 -> {
                TriggeredTask triggeredTask = (TriggeredTask) payload;
                // The flag is set before processing so the processing step sees it as triggered.
                triggeredTask.triggered = true;
                triggeredTask.process();
            }
            case 23 -> {
                PendingSnapshot pendingSnapshot = (PendingSnapshot)payload;
                // Fails the pending snapshot with an exception instead of taking it.
                pendingSnapshot.fail(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
            }
            case 24 -> ((ManagedResource) payload).close();
            case 25 -> ((DeferredAction) payload).perform();
            case 26 -> {
                ReadyNotifier snapshot = (ReadyNotifier) payload;
                // Marked ready before dispatch, matching the order used for code 22.
                snapshot.ready = true;
                snapshot.dispatch();
            }
            case 27 -> {
                SurfaceRegistry rvc = (SurfaceRegistry) payload;
                AbstractMap surfaceMap = (SurfaceMap) rvc.surfaces;
                // A null map means there is nothing to release.
                if (surfaceMap != null) {
                    for (ManagedSurface surface : (Collection<ManagedSurface>) surfaceMap.values()) {
                        surface.release();
                    }
                }
            }

            // Reached by every code without its own case, so the payload must be a font prefetch
            // task there.
            default -> ((FontPrefetchTask) payload).host.fontManager.prefetchDefaultFontManager();
        }
    }

}
