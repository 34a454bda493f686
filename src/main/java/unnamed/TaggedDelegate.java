/*
 * Backs many unrelated callbacks with one class, where each interface method casts first and
 * second to the types it needs. dispatch, create, execute, provideSurface and onFailure branch on
 * kind. The remaining methods ignore kind and always use a single reading of the two fields. The
 * paths cover a GL renderer's input format, loading stored events and their metadata from SQLite,
 * traced or platform-derived component creation, event deletion and drop counts, surface hand-off,
 * credential failure reporting, deduplicator cleanup and snapshot capture. Instances keep no state
 * beyond the three final fields.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Trace;
import android.view.Surface;

import com.google.android.gms.common.api.ApiException;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared implementation of several callback interfaces; {@code kind} selects which behaviour a
 * given instance performs and how {@code first} and {@code second} are interpreted.
 */
public final class TaggedDelegate implements FutureTransform, DatabaseFunction, FailureListener, TaskContinuation, DispatchCallback, ComponentCreator, GuardedWork, CompleterResolver, CompletionListener, TransformInfoListener {
    /**
     * Selects the branch in dispatch (8), create (1), execute (16), provideSurface (13) and
     * onFailure (2, 3, 4); any other value goes to that method's default branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public TaggedDelegate(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Picks YUV input only when the request's camera supports YUV and the spec asks for it, and
     * DEFAULT otherwise. The renderer must be initialized and this must run on its GL thread,
     * which the two checks enforce before any state changes.
     */
    @Override
    public void updateResolution(OutputSpec spec) {
        SurfaceProcessor processor = (SurfaceProcessor) this.first;
        SurfaceRequest request = (SurfaceRequest) this.second;
        InputFormat format = InputFormat.DEFAULT;
        if (request.camera.supportsYuv() && spec.yuvRequested) {
            format = InputFormat.YUV;
        }
        GlRenderer renderer = processor.renderer;
        RenderChecks.checkInitialized(renderer.initialized, true);
        RenderChecks.checkGlThread(renderer.glThread);
        // The shader program is reloaded only when the format changes, so DEFAULT to YUV reloads
        // and YUV to YUV does nothing.
        if (renderer.inputFormat != format) {
            renderer.inputFormat = format;
            renderer.reloadProgram(renderer.program);
        }
    }

    /**
     * Returns up to config.loadBatchSize events, first for the given context and then topped up
     * from the same backend at the other priorities, each with its metadata rows attached.
     */
    @Override
    public Object applyToDatabase(Object obj) {
        EventStore store = (EventStore) this.first;
        TransportKey context = (TransportKey) this.second;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        StoreConfig config = store.config;
        ArrayList events = store.loadEvents(database, context, config.loadBatchSize);
        // The requested priority is already loaded, so it is skipped. For example, with a batch
        // size of 100 and 60 events already loaded, the next priority may add at most 40. If it
        // returns 40, remaining becomes 0 and the loop stops before querying any further priority.
        for (Priority priority : Priority.values()) {
            if (priority != context.priority) {
                int remaining = config.loadBatchSize - events.size();
                if (remaining <= 0) {
                    break;
                }
                // The extra context copies the backend name and extras and differs only in
                // priority.
                EventContextBuilder builder = TransportKey.builder();
                builder.setBackendName(context.backendName);
                if (priority == null) {
                    ClientCleanup.reportNull("Null priority");
                    return null;
                }
                builder.priority = priority;
                builder.extras = context.extras;
                TransportKey otherContext = builder.build();
                ArrayList moreEvents = store.loadEvents(database, otherContext, remaining);
                events.addAll(moreEvents);
            }
        }
        HashMap map = new HashMap();
        // Builds the WHERE clause from the numeric ids; for example, ids 3 and 7 give event_id IN
        // (3,7), with no comma after the last id.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(((StoredEvent) events.get(i)).id);
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        // Groups the metadata rows into one set per event id, and the finally closes the cursor
        // even if reading a row throws.
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                Set entries = (Set) map.get(Long.valueOf(eventId));
                if (entries == null) {
                    entries = new HashSet();
                    map.put(Long.valueOf(eventId), entries);
                }
                entries.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        // Events without metadata stay as loaded. The others are replaced in place through
        // iterator.set, which keeps list order and each event's id and context while adding its
        // name/value pairs.
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) iterator.next();
            long eventId = storedEvent.id;
            if (map.containsKey(Long.valueOf(eventId))) {
                EventBuilder eventBuilder = storedEvent.event.toBuilder();
                for (MetadataEntry entry : (Set<MetadataEntry>) map.get(Long.valueOf(eventId))) {
                    eventBuilder.addMetadata(entry.name, entry.value);
                }
                iterator.set(new StoredEvent(eventId, storedEvent.context, eventBuilder.build()));
            }
        }
        return events;
    }

    /**
     * Forwards to the DispatchCallback held in second, passing first as a RequestDeduplicator for
     * kind 8 and as a QueuedRequest otherwise.
     */
    @Override
    public void dispatch(DispatchTarget target) {
        byte kind = this.kind;
        Object callback = this.second;
        Object obj = this.first;
        switch (kind) {
            case 8: {
                RequestDeduplicator deduplicator = (RequestDeduplicator) obj;
                ((DispatchCallback) callback).dispatch(deduplicator);
                return;
            }
            default: {
                QueuedRequest request = (QueuedRequest) obj;
                ((DispatchCallback) callback).dispatch(request);
                return;
            }
        }
    }

    /**
     * In both branches, first is the component name.
     */
    @Override
    public Object create(ComponentLookup lookup) {
        byte kind = this.kind;
        Object obj = this.second;
        String name = (String) this.first;
        switch (kind) {
            // Kind 1 wraps the entry's factory in a trace section named after the component. The
            // finally ends the section even when the factory throws, so begin and end stay paired.
            case 1: {
                ComponentEntry entry = (ComponentEntry) obj;
                try {
                    Trace.beginSection(name);
                    return entry.factory.create(lookup);
                } finally {
                    Trace.endSection();
                }
            }
            default: {
                // Other kinds get the Context from the lookup and derive a value string that stays
                // empty when the data is unavailable.
                PlatformInfoExtractor extractor = (PlatformInfoExtractor) obj;
                Context context = (Context) ((ScopedLookup) lookup).get(Context.class);
                byte extractorKind = extractor.kind;
                String value = "";
                // 5: target SDK, 6: min SDK, 7: device type, otherwise the installer package
                switch (extractorKind) {
                    case 5: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    }
                    case 6: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.minSdkVersion);
                        }
                        break;
                    }
                    // Feature checks run in the order tv, watch, automotive, embedded, and the
                    // first match wins. Embedded is only checked on API 26 or higher, and a device
                    // with none of these features leaves the value empty.
                    case 7:
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                            break;
                        }
                        if (Build.VERSION.SDK_INT >= 26
                                && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                        }
                        break;
                    default: {
                        // A null installer name leaves the empty string; otherwise the value is
                        // whatever FirebaseCommonRegistrar.a returns for that name.
                        String installerPackageName = context.getPackageManager()
                                .getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            value = FirebaseCommonRegistrar.a(installerPackageName);
                        }
                        break;
                    }
                }
                // Pairs the component name with the derived value; for example, a TV device under
                // extractor kind 7 yields the value tv.
                return new LibraryVersion(name, value);
            }
        }
    }

    /**
     * Work run for the uploader: kind 16 deletes stored events, and any other kind records
     * dropped-event counts.
     */
    @Override
    public Object execute() {
        byte kind = this.kind;
        Object obj = this.second;
        Uploader uploader = (Uploader) this.first;
        switch (kind) {
            case 16: {
                Iterable iterable = (Iterable) obj;
                EventStore store = (EventStore) uploader.store;
                // The DELETE is only issued when there is at least one id, and the text from
                // EventStore.toIdList is appended directly after in.
                if (iterable.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in ".concat(EventStore.toIdList(iterable));
                    store.getDatabase().compileStatement(sql).execute();
                }
                return null;
            }
            default:
                // Each map entry holds a key string and a dropped count, and every entry is
                // recorded in the metrics store under the INVALID_PAYLOD reason.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) obj).entrySet()) {
                    ((EventStore) uploader.metricsStore).recordDropped(((Integer) entry.getValue()).intValue(), DropReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    /**
     * Receives the completer of a future and returns a text label naming what that future waits
     * for.
     */
    @Override
    public Object provideSurface(Completer completer) {
        Object obj = this.first;
        Object obj2 = this.second;
        switch (this.kind) {
            // Kind 13 only stores the completer in the shared AtomicReference so that its holder
            // can complete the future later; the label includes the request's hash code.
            case 13:
                SurfaceRequest request = (SurfaceRequest) obj;
                AtomicReference reference = (AtomicReference) obj2;
                reference.set(completer);
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
            default:
                // Otherwise the surface goes to the preview's surface request on a direct
                // executor, with a ResultSetter built on the completer as the result listener.
                TextureViewPreview preview = (TextureViewPreview) obj;
                Surface surface = (Surface) obj2;
                LogSupport.debug("TextureViewImpl", "Surface set on Preview.");
                preview.surfaceRequest.provideSurface(surface, DirectExecutors.direct(), new ResultSetter(completer));
                return "provideSurface[request=" + preview.surfaceRequest + " surface=" + surface + "]";
        }
    }

    /**
     * Ignores the finished task and calls a on the messaging service in first, passing the intent
     * held in second.
     */
    @Override
    public void onComplete(BarcodeTask task) {
        ((FirebaseMessagingService) this.first).a((Intent) this.second);
    }

    @Override
    public void onFailure(Exception exc) {
        Object obj = this.first;
        Object obj2 = this.second;
        byte kind = this.kind;
        switch (kind) {
            // Kinds 2 and 4 classify a failure the same way. An ApiException whose status code is
            // in retryableCodes becomes GET_INTERRUPTED, and any other exception becomes
            // GET_NO_CREDENTIALS. The switch then maps that name to FetchInterruptedError or
            // NoCredentialException, using the prefixed message.
            case 2: {
                BeginSignInController controller = (BeginSignInController) obj;
                CancellationSignal signal = (CancellationSignal) obj2;
                String type;
                if (exc instanceof ApiException && CredentialErrorCodes.retryableCodes.contains(((ApiException) exc).getStatusCode())) {
                    type = "GET_INTERRUPTED";
                } else {
                    type = "GET_NO_CREDENTIALS";
                }
                String message = MessageBuilder.appendMessage(exc, new StringBuilder("During begin sign in, failure response from one tap: "));
                TaskPayload error;
                switch (type) {
                    case "GET_CANCELED_TAG":
                        error = new FetchCanceledError(message);
                        break;
                    case "GET_INTERRUPTED":
                        error = new FetchInterruptedError(message);
                        break;
                    case "GET_NO_CREDENTIALS":
                        error = new NoCredentialException(message);
                        break;
                    default:
                        error = new FetchUnknownError(message);
                        break;
                }
                // Nothing is delivered once the signal is cancelled; otherwise the failure task
                // runs on the controller's executor.
                if (!CancellationUtil.isCancelled(signal)) {
                    controller.executor().execute(new BeginSignInFailureTask(controller, error, (byte) 0));
                }
                return;
            }
            case 3: {
                CallbackHolder callbackHolder = (CallbackHolder) obj;
                CancellationSignal signal = (CancellationSignal) obj2;
                String type;
                // Uses the same status-code test as kind 2, but an interrupted failure becomes
                // ISharedFlow with flag 0 and every other failure ISharedFlow with flag 1.
                if (exc instanceof ApiException && CredentialErrorCodes.retryableCodes.contains(((ApiException) exc).getStatusCode())) {
                    type = "CREATE_INTERRUPTED";
                } else {
                    type = "CREATE_UNKNOWN";
                }
                String message2 = MessageBuilder.appendMessage(exc,
                        new StringBuilder("During create public key credential, fido registration failure: "));
                CreateCredentialError error = type.equals("CREATE_CANCELED") ? new CreateCanceledError(message2)
                        : type.equals("CREATE_INTERRUPTED") ? new ISharedFlow(message2, (byte) 0) : new ISharedFlow(message2, (byte) 1);
                if (!CancellationUtil.isCancelled(signal)) {
                    Executor executor = callbackHolder.executor;
                    executor.execute(new CreateFailureTask(callbackHolder, error, (byte) 2));
                }
                return;
            }
            case 4: {
                SignInIntentController controller = (SignInIntentController) obj;
                CancellationSignal signal = (CancellationSignal) obj2;
                String type;
                if (exc instanceof ApiException && CredentialErrorCodes.retryableCodes.contains(((ApiException) exc).getStatusCode())) {
                    type = "GET_INTERRUPTED";
                } else {
                    type = "GET_NO_CREDENTIALS";
                }
                String message = MessageBuilder.appendMessage(exc, new StringBuilder("During get sign-in intent, failure response from one tap: "));
                TaskPayload error;
                switch (type) {
                    case "GET_CANCELED_TAG":
                        error = new FetchCanceledError(message);
                        break;
                    case "GET_INTERRUPTED":
                        error = new FetchInterruptedError(message);
                        break;
                    case "GET_NO_CREDENTIALS":
                        error = new NoCredentialException(message);
                        break;
                    default:
                        error = new FetchUnknownError(message);
                        break;
                }
                if (!CancellationUtil.isCancelled(signal)) {
                    controller.executor().execute(new SignInIntentFailureTask(controller, error, (byte) 0));
                }
                return;
            }
            // Here first is the executor and second the observer, and the error starts as
            // TYPE_UNKNOWN carrying the exception's message.
            default: {
                Executor executor = (Executor) obj;
                cw0 observer = (cw0) obj2;
                ValueRef result = new ValueRef();
                String message = exc.getMessage();
                result.element = new SignalStateError("androidx.credentials.SignalCredentialStateException.TYPE_UNKNOWN", message);
                // The error becomes RATE_LIMIT_EXCEEDED only for an ApiException with status code
                // 16 whose message contains called too frequently; a null message keeps
                // TYPE_UNKNOWN.
                if (exc instanceof ApiException && ((ApiException) exc).getStatusCode() == 16) {
                    String message3 = exc.getMessage();
                    if (message3 != null && StringUtils.contains(message3, "called too frequently", false)) {
                        String message4 = exc.getMessage();
                        if (message4 != null) {
                            // The retry delay is parsed but its value is not used.
                            Pattern pattern = Pattern.compile("^SignalCredentialState has been called too frequently\\. Please retry later after (\\d+) minutes\\.$");
                            Matcher matcher = pattern.matcher(message4);
                            MatchResult match = MatcherHelper.find(matcher, 0, message4);
                            if (match != null) {
                                Object group = match.groups().get(1);
                                if (group != null) {
                                    StringExtensions.toIntOrNull((String) group);
                                }
                            }
                        }
                        String message5 = exc.getMessage();
                        result.element = new SignalStateError("androidx.credentials.SignalCredentialStateException.RATE_LIMIT_EXCEEDED",
                                message5);
                    }
                }
                // The observer is notified on the given executor in every case, with whichever
                // error the ValueRef holds at that point.
                executor.execute(new ObserverNotifyTask(observer, result, (byte) 3));
                return;
            }
        }
    }

    /**
     * A continuation that removes the finished request's key from the deduplicator's pending map
     * and passes the same task through unchanged.
     */
    @Override
    public Object then(BarcodeTask task) {
        String key = (String) this.second;
        RequestDeduplicator deduplicator = (RequestDeduplicator) this.first;
        // Locks the deduplicator so the removal cannot interleave with other code that
        // synchronizes on the same object.
        synchronized (deduplicator) {
            ((PendingMap) deduplicator.pending).remove(key);
        }
        return task;
    }

    /**
     * Takes a snapshot through the pipeline's surface processor, reading options only from the
     * first capture config.
     */
    @Override
    public ListenableFuture apply(Object obj) {
        CaptureStage stage = (CaptureStage) this.first;
        ArrayList configs = (ArrayList) this.second;
        SharedStream session = (SharedStream) stage.session;
        // JPEG quality defaults to 100 and rotation to 0 when the first config does not set them;
        // for example, a config with no options gives SnapshotRequest(100, 0, completer).
        Integer quality = (Integer) ((CaptureConfig) configs.get(0)).options.retrieveOption(CaptureConfig.OPTION_JPEG_QUALITY, 100);
        Objects.requireNonNull(quality);
        int jpegQuality = quality.intValue();
        Integer rotation = (Integer) ((CaptureConfig) configs.get(0)).options.retrieveOption(CaptureConfig.OPTION_ROTATION, 0);
        Objects.requireNonNull(rotation);
        int rotationDegrees = rotation.intValue();
        // Without a surface effect there is no processor to take the snapshot, so a failed future
        // is returned at once.
        SurfaceEffect effect = ((CapturePipeline) session.pipeline).effect;
        if (effect != null) {
            SurfaceProcessor processor = (SurfaceProcessor) effect.processor;
            // The completer and its future are linked before the request is built, so the
            // processor can complete the future through the request.
            Completer completer = new Completer();
            completer.future = new SettableResult();
            CompleterFuture future = new CompleterFuture(completer);
            completer.safeFuture = future;
            completer.tag = SnapshotTag.class;
            try {
                SnapshotRequest request = new SnapshotRequest(jpegQuality, rotationDegrees, completer);
                // An exception thrown while scheduling on the processor fails the future instead
                // of propagating to the caller.
                processor.runSafely(new ProcessorTask(processor, request, (byte) 5), new DispatchRunnable(completer, (byte) 23));
                completer.tag = "DefaultSurfaceProcessor#snapshot";
            } catch (Exception e) {
                future.fail(e);
            }
            return FutureUtils.nonCancellable(future);
        } else {
            Exception exc2 = new Exception("Failed to take picture: pipeline is not ready.");
            return new FailedFuture(exc2, (byte) 1);
        }
    }
}
