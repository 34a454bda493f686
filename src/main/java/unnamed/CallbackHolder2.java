/*
 * Bundles many small callbacks and helpers into one class: the kind byte, fixed at construction,
 * picks the branch each interface method runs, and the untyped fields first and second hold that
 * branch's two collaborators. Some constructors take kind as an argument and others set it
 * themselves, and each method only works for the kinds whose casts match what the chosen
 * constructor stored. Branches cover camera surface and capture futures, word-boundary navigation
 * over text, and Binder calls that write a request and a callback into a Parcel. There are also
 * two maps of pending results that failPending fails in bulk, while kind 18 listeners remove
 * finished entries from them.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Parcel;
import android.view.Surface;
import android.view.WindowInsetsAnimation;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.ClearTokenRequest;
import com.google.android.gms.auth.api.identity.RevokeAccessRequest;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tapandpay.issuer.CreatePushProvisionSessionRequest;
import com.google.android.gms.tapandpay.issuer.GetEnvironmentRequest;
import com.google.android.gms.tapandpay.issuer.GetStableHardwareIdRequest;
import com.google.android.gms.tapandpay.issuer.ListTokensRequest;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

public final class CallbackHolder2 implements Attachable2, CompletionListener, InstanceFactory, RemoteCallBody, WordBoundaries, FutureListener {
    // Selects which of the merged behaviours this instance implements.
    public final byte kind;
    /**
     * The types depend on the kind in use: kind 8 stores a reference table and a ReferenceQueue,
     * kind 16 two synchronized weak-keyed maps, and kind 12 an ArrayDeque with a separate lock
     * object. The word-boundary methods read the text from first and a BoundaryIterator from
     * second.
     */
    public Object first;
    public Object second;

    /**
     * Fills first and second for the kinds that own their storage. Kinds 8 and 16 get what the
     * fields describe, 24 leaves both null, and every other value gets a SerializerHolder and a
     * GrowableArray of capacity 16. Kind 16 uses WeakHashMap, so an entry can vanish once its key
     * is no longer strongly held elsewhere; the synchronized wrapper is the lock failPending takes
     * while copying.
     */
    public CallbackHolder2(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                this.first = new ReferenceTable(new Reference[16]);
                this.second = new ReferenceQueue();
                return;
            case 16:
                this.first = Collections.synchronizedMap(new WeakHashMap());
                this.second = Collections.synchronizedMap(new WeakHashMap());
                return;
            case 24:
                return;
            default:
                this.first = new SerializerHolder((byte) 16);
                this.second = new GrowableArray(16);
                return;
        }
    }

    /**
     * Builds a new map of editing state on every call: the text goes under text, and each int pair
     * is handed to CommonUtils.putInts with the key names selectionBase and selectionExtent, then
     * composingBase and composingExtent.
     */
    public static HashMap createSelectionMap(String text, int selectionBase, int selectionExtent, int composingBase, int composingExtent) {
        HashMap hashMap = new HashMap();
        hashMap.put("text", text);
        CommonUtils.putInts(selectionBase, hashMap, "selectionBase", selectionExtent, "selectionExtent");
        CommonUtils.putInts(composingBase, hashMap, "composingBase", composingExtent, "composingExtent");
        return hashMap;
    }

    /**
     * Kinds 0 to 3 share their collaborators with the same kinds in onSuccess. Any other kind is
     * treated as a release future that must not fail, and its error is rethrown wrapped in
     * IllegalStateException.
     */
    @Override
    public final void onFailure(Throwable error) {
        switch (this.kind) {
            case 0: {
                int targets = ((OutConfig) this.first).targets;
                // Only target value 2 combined with a cancellation is logged at debug level; every
                // other target or error is logged as a warning that includes the target's
                // description and the throwable.
                if (targets == 2 && (error instanceof CancellationException)) {
                    LogSupport.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                    return;
                }
                LogSupport.warn("SurfaceProcessorNode", "Downstream node failed to provide Surface. Target: ".concat(TargetNames.describe(targets)), error);
                return;
            }
            case 1:
                // A request cancellation cancels the pending future in second without interrupting
                // it. Any other failure still completes the completer in first with null, the same
                // call onSuccess makes for this kind.
                if (error instanceof RequestCancelledException) {
                    Conditions.check(null, ((PendingFuture) this.second).cancel(false));
                } else {
                    Conditions.check(null, ((FutureCompleter) this.first).set(null));
                }
                return;
            case 2: {
                boolean cancelled = error instanceof RequestCancelledException;
                StringBuilder message = new StringBuilder("Camera surface session should only fail with request cancellation. Instead failed due to:\n");
                message.append(error);
                // The error text becomes the check's message. The consumer then receives result
                // code 1 with the surface, where onSuccess sends code 0 for the same surface.
                Conditions.check(message.toString(), cancelled);
                ((androidx.core.util.Consumer) this.first).accept(new SurfaceResult(1, (Surface) this.second));
                return;
            }
            case 3: {
                CaptureTask task = (CaptureTask) this.second;
                StateBundle bundle = (StateBundle) this.first;
                // An aborted request reports nothing and is not completed here. Otherwise the
                // failure goes to the capture node's error listener, and the request is completed
                // only after that report.
                if (!((CaptureRequestState) bundle.state).aborted) {
                    Object configTag = ((CaptureConfig) ((ArrayList) bundle.items).get(0)).tagBundle.tags.get("CAPTURE_CONFIG_ID_KEY");
                    // The id is read from the CAPTURE_CONFIG_ID_KEY tag of the first capture
                    // config only and falls back to -1 when the tag is absent; an empty config
                    // list would make get(0) throw.
                    int configId = configTag == null ? -1 : ((Integer) configTag).intValue();
                    // A CaptureException is forwarded as is. Any other throwable is passed into a
                    // new CaptureException with code 2 and the submit message, so the listener
                    // always receives a CaptureException inside the RequestFailure.
                    if (error instanceof CaptureException) {
                        CaptureException captureException = (CaptureException) error;
                        RequestFailure failure = new RequestFailure(configId, captureException);
                        CaptureCallbacks callbacks = task.callbacks;
                        callbacks.getClass();
                        // Both paths run the main-thread check before invoking the node's error
                        // listener.
                        ThreadChecks.checkMainThread();
                        ((CaptureNode) callbacks.node).errorListener.accept(failure);
                    } else {
                        CaptureException captureException = new CaptureException("Failed to submit capture request", 2, error);
                        RequestFailure failure = new RequestFailure(configId, captureException);
                        CaptureCallbacks callbacks = task.callbacks;
                        callbacks.getClass();
                        ThreadChecks.checkMainThread();
                        ((CaptureNode) callbacks.node).errorListener.accept(failure);
                    }
                    task.request.complete();
                    return;
                }
                return;
            }
            default:
                throw new IllegalStateException("SurfaceReleaseFuture did not complete nicely.", error);
        }
    }

    /**
     * Kind 13 calls the first provider before the second and pairs their results. Every other
     * kind, including 14 from the three-argument constructor, builds a ContextService from the
     * held Context, the config from the second provider and a fresh OwnershipToken.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 13: {
                DependencyProvider delegateProvider = (DependencyProvider) this.second;
                Object service = ((DependencyProvider) this.first).get();
                Object delegate = delegateProvider.get();
                return new ServicePair((ContextService) service, (ServiceDelegate) delegate);
            }
            default:
                return new ContextService((Context) ((InstanceHolder) this.first).instance, (ServiceConfig) ((DependencyProvider) this.second).get(), new OwnershipToken((byte) 21));
        }
    }

    /**
     * Each case sends one request over Binder. It builds a callback stub bound to the API in first
     * and the task completion, writes callback, request and metadata into a Parcel from the
     * service, and calls transact with a case-specific code. The identity cases 19 to 23 write the
     * callback binder first, while the tap-and-pay cases and the default write the request first
     * and the binder second. A Parcel is read back in the order it was written, so each group's
     * order must stay as it is.
     */
    @Override
    public final void accept(Object apiClient, Object taskCompletion) {
        try {
            switch (this.kind) {
                case 19: {
                    IdentityApi api = (IdentityApi) this.first;
                    TaskCompletion completion = (TaskCompletion) taskCompletion;
                    com.google.android.gms.common.internal.a client = (AuthorizationServiceClient) apiClient;
                    StatusCallbackStub callback = new StatusCallbackStub(api, completion, (byte) 1);
                    ServiceProxy service = (AuthorizationService) client.i();
                    RevokeAccessRequest request = (RevokeAccessRequest) this.second;
                    CallMetadata metadata = IdentityMetadata.create();
                    Parcel parcel = service.obtainData();
                    int ignored = IdentityParcels.mode;
                    parcel.writeStrongBinder(callback);
                    IdentityParcels.write(parcel, request);
                    IdentityParcels.write(parcel, metadata);
                    service.transact(3, parcel);
                    return;
                }
                // Cases 19 and 20 both use StatusCallbackStub and differ only in its byte flag,
                // the request type and the transaction code.
                case 20: {
                    IdentityApi api = (IdentityApi) this.first;
                    TaskCompletion completion = (TaskCompletion) taskCompletion;
                    com.google.android.gms.common.internal.a client = (AuthorizationServiceClient) apiClient;
                    StatusCallbackStub callback = new StatusCallbackStub(api, completion, (byte) 2);
                    ServiceProxy service = (AuthorizationService) client.i();
                    ClearTokenRequest request = (ClearTokenRequest) this.second;
                    CallMetadata metadata = IdentityMetadata.create();
                    Parcel parcel = service.obtainData();
                    int ignored = IdentityParcels.mode;
                    parcel.writeStrongBinder(callback);
                    IdentityParcels.write(parcel, request);
                    IdentityParcels.write(parcel, metadata);
                    service.transact(4, parcel);
                    return;
                }
                case 21: {
                    IdentityApi api = (IdentityApi) this.first;
                    TaskCompletion completion = (TaskCompletion) taskCompletion;
                    com.google.android.gms.common.internal.a client = (AuthorizationServiceClient) apiClient;
                    ResultCallbackStub callback = new ResultCallbackStub(api, completion);
                    ServiceProxy service = (AuthorizationService) client.i();
                    AuthorizationRequest request = (AuthorizationRequest) this.second;
                    CallMetadata metadata = IdentityMetadata.create();
                    Parcel parcel = service.obtainData();
                    int ignored = IdentityParcels.mode;
                    parcel.writeStrongBinder(callback);
                    IdentityParcels.write(parcel, request);
                    IdentityParcels.write(parcel, metadata);
                    service.transact(1, parcel);
                    return;
                }
                case 22: {
                    IdentityApi api = (IdentityApi) this.first;
                    TaskCompletion completion = (TaskCompletion) taskCompletion;
                    com.google.android.gms.common.internal.a client = (SignInServiceClient) apiClient;
                    ResultCallbackStub callback = new ResultCallbackStub(api, completion, (byte) 1, false);
                    ServiceProxy service = (SignInService) client.i();
                    IntentRequest request = (IntentRequest) this.second;
                    CallMetadata metadata = IdentityMetadata.create();
                    Parcel parcel = service.obtainData();
                    int ignored = IdentityParcels.mode;
                    parcel.writeStrongBinder(callback);
                    IdentityParcels.write(parcel, request);
                    IdentityParcels.write(parcel, metadata);
                    // Case 19 also uses code 3, but it sends to the authorization service while
                    // this case sends to the sign-in service, so a code only has to be unique
                    // within one service.
                    service.transact(3, parcel);
                    return;
                }
                case 23: {
                    IdentityApi api = (IdentityApi) this.first;
                    TaskCompletion completion = (TaskCompletion) taskCompletion;
                    com.google.android.gms.common.internal.a client = (SignInServiceClient) apiClient;
                    ResultCallbackStub callback = new ResultCallbackStub(api, completion, (byte) 0, false);
                    ServiceProxy service = (SignInService) client.i();
                    SignInRequestData request = (SignInRequestData) this.second;
                    CallMetadata metadata = IdentityMetadata.create();
                    Parcel parcel = service.obtainData();
                    int ignored = IdentityParcels.mode;
                    parcel.writeStrongBinder(callback);
                    IdentityParcels.write(parcel, request);
                    IdentityParcels.write(parcel, metadata);
                    service.transact(1, parcel);
                    return;
                }
                case 25: {
                    TaskCompletion completion = (TaskCompletion) taskCompletion;
                    TapAndPayProxy proxy = (TapAndPayService) ((TapAndPayClient) apiClient).i();
                    TapAndPayCallbackStub callback = new TapAndPayCallbackStub((TapAndPayApi) this.first, completion, (byte) 5);
                    CallMetadata metadata = TapAndPayMetadata.create();
                    CreatePushProvisionSessionRequest request = (CreatePushProvisionSessionRequest) this.second;
                    Parcel parcel = proxy.obtainData();
                    TapAndPayParcels.write(parcel, request);
                    TapAndPayParcels.writeBinder(parcel, callback);
                    TapAndPayParcels.write(parcel, metadata);
                    proxy.transact(67, parcel);
                    return;
                }
                case 26: {
                    TaskCompletion completion = (TaskCompletion) taskCompletion;
                    TapAndPayProxy proxy = (TapAndPayService) ((TapAndPayClient) apiClient).i();
                    TapAndPayCallbackStub callback = new TapAndPayCallbackStub((TapAndPayApi) this.first, completion, (byte) 7);
                    CallMetadata metadata = TapAndPayMetadata.create();
                    GetStableHardwareIdRequest request = (GetStableHardwareIdRequest) this.second;
                    Parcel parcel = proxy.obtainData();
                    TapAndPayParcels.write(parcel, request);
                    TapAndPayParcels.writeBinder(parcel, callback);
                    TapAndPayParcels.write(parcel, metadata);
                    proxy.transact(103, parcel);
                    return;
                }
                case 27: {
                    TaskCompletion completion = (TaskCompletion) taskCompletion;
                    TapAndPayProxy proxy = (TapAndPayService) ((TapAndPayClient) apiClient).i();
                    TapAndPayCallbackStub callback = new TapAndPayCallbackStub((TapAndPayApi) this.first, completion, (byte) 9);
                    CallMetadata metadata = TapAndPayMetadata.create();
                    GetEnvironmentRequest request = (GetEnvironmentRequest) this.second;
                    Parcel parcel = proxy.obtainData();
                    TapAndPayParcels.write(parcel, request);
                    TapAndPayParcels.writeBinder(parcel, callback);
                    TapAndPayParcels.write(parcel, metadata);
                    proxy.transact(104, parcel);
                    return;
                }
                case 28: {
                    TaskCompletion completion = (TaskCompletion) taskCompletion;
                    TapAndPayProxy proxy = (TapAndPayService) ((TapAndPayClient) apiClient).i();
                    TapAndPayCallbackStub callback = new TapAndPayCallbackStub((TapAndPayApi) this.first, completion, (byte) 11);
                    CallMetadata metadata = TapAndPayMetadata.create();
                    String request = (String) this.second;
                    Parcel parcel = proxy.obtainData();
                    // Only case 28 writes a raw String, using writeString instead of a helper; the
                    // binder and the metadata follow in the same order as in the other tap-and-pay
                    // cases.
                    parcel.writeString(request);
                    TapAndPayParcels.writeBinder(parcel, callback);
                    TapAndPayParcels.write(parcel, metadata);
                    proxy.transact(61, parcel);
                    return;
                }
                // Any kind not listed above runs the list-tokens request, so an unexpected kind
                // ends in a ClassCastException on these casts.
                default: {
                    TaskCompletion completion = (TaskCompletion) taskCompletion;
                    TapAndPayProxy proxy = (TapAndPayService) ((TapAndPayClient) apiClient).i();
                    TapAndPayCallbackStub callback = new TapAndPayCallbackStub((TapAndPayApi) this.first, completion, (byte) 13);
                    CallMetadata metadata = TapAndPayMetadata.create();
                    ListTokensRequest request = (ListTokensRequest) this.second;
                    Parcel parcel = proxy.obtainData();
                    TapAndPayParcels.write(parcel, request);
                    TapAndPayParcels.writeBinder(parcel, callback);
                    TapAndPayParcels.write(parcel, metadata);
                    proxy.transact(102, parcel);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // accept declares no checked exceptions, so any throwable is passed through
            // sneakyThrow unwrapped. The outer throw is never reached and only tells the compiler
            // that control ends here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Walks back through the iterator's boundaries until the character just before one is not
     * whitespace. If the iterator reports boundaries 0, 2, 4 and 6 for "ab  cd", offset 6 moves to
     * 4 (char 3 is a space), then to 2 (char 1 is b), and 2 is returned.
     */
    @Override
    public final int previousWordEnd(int offset) {
        do {
            offset = ((BoundaryIterator) this.second).preceding(offset);
            if (offset == -1) {
                return -1;
            }
            // A boundary at 0 has no character before it that could end a word, and returning here
            // keeps charAt(offset - 1) from reading index -1.
            if (offset == 0) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.first).charAt(offset - 1)));
        return offset;
    }

    /**
     * Moves back until the character at the boundary itself is not whitespace, and unlike
     * previousWordEnd it may return 0. With boundaries 0, 2, 4 and 6 for "ab  cd", offset 4 moves
     * to 2 (a space), then to 0 (a), and 0 is returned.
     */
    @Override
    public final int previousWordStart(int offset) {
        do {
            int next = ((BoundaryIterator) this.second).preceding(offset);
            offset = next;
            if (next == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.first).charAt(offset)));
        return offset;
    }

    /**
     * Moves forward until the character just before the boundary is not whitespace, and only -1
     * from the iterator stops it early. With boundaries 0, 2, 4 and 6 for "ab  cd", offset 2 moves
     * to 4 (char 3 is a space), then to 6 (char 5 is d), and 6 is returned.
     */
    @Override
    public final int nextWordEnd(int offset) {
        do {
            int next = ((BoundaryIterator) this.second).following(offset);
            offset = next;
            if (next == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.first).charAt(offset - 1)));
        return offset;
    }

    /**
     * Moves forward until the character at the boundary is not whitespace. With the same
     * boundaries, offset 0 moves to 2 (a space), then to 4 (c), and 4 is returned.
     */
    @Override
    public final int nextWordStart(int offset) {
        CharSequence text = (CharSequence) this.first;
        do {
            offset = ((BoundaryIterator) this.second).following(offset);
            // A boundary at the end of the text has no character that could start a word, and
            // charAt would throw there, so it returns -1 just as the iterator's -1 does.
            if (offset == -1 || offset == text.length()) {
                return -1;
            }
        } while (Character.isWhitespace(text.charAt(offset)));
        return offset;
    }

    /**
     * Removes from the tail of the deque that the kind 12 constructor creates, while holding the
     * separate lock object in second. ArrayDeque.removeLast throws NoSuchElementException when the
     * deque is empty.
     */
    public final Object takeLast() {
        Object last;
        synchronized (this.second) {
            last = ((ArrayDeque) this.first).removeLast();
        }
        return last;
    }

    // Completes the tracked pending results; without includeAll only those flagged true.
    public void failPending(Status status, boolean includeAll) {
        Map results = (Map) this.first;
        HashMap resultsCopy;
        // Both maps are synchronized wrappers, which must be locked while they are iterated, so
        // each is copied under its own lock. The loops below then run on the copies with no lock
        // held, so callbacks that remove entries from the live maps cannot disturb the iteration.
        synchronized (results) {
            resultsCopy = new HashMap<>(results);
        }
        Map completions = (Map) this.second;
        HashMap completionsCopy;
        synchronized (completions) {
            completionsCopy = new HashMap<>(completions);
        }
        // Each selected pending result is passed the status through forceFailureUnlessReady, and
        // each selected task completion fails with an ApiException that carries the same status.
        for (Map.Entry entry : (Set<Map.Entry>) resultsCopy.entrySet()) {
            if (!includeAll && !(Boolean) entry.getValue()) {
                continue;
            }
            ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
        }
        for (Map.Entry entry : (Set<Map.Entry>) completionsCopy.entrySet()) {
            if (!includeAll && !(Boolean) entry.getValue()) {
                continue;
            }
            ((TaskCompletion) entry.getKey()).fail(new com.google.android.gms.common.api.ApiException(status));
        }
    }

    /**
     * Kind 15 removes its completion from the registry's pending collection while holding the
     * registry lock. Every other kind, built by the kind 18 constructor, removes its completion
     * from the owner's second map, the map failPending copies, so a finished task is absent from
     * later failPending calls.
     */
    @Override
    public final void onComplete(BarcodeTask result) {
        switch (this.kind) {
            case 15: {
                TaskRegistry registry = (TaskRegistry) this.first;
                TaskCompletion completion = (TaskCompletion) this.second;
                synchronized (registry.lock) {
                    registry.pending.remove(completion);
                    return;
                }
            }
            default:
                ((Map) ((CallbackHolder2) this.second).second).remove((TaskCompletion) this.first);
                return;
        }
    }

    /**
     * Kind 0 hands the surface output to the registration's sink, 1 completes with null, 2 reports
     * code 0 with the surface, and 3 completes the capture request. Any other kind receives a
     * surface-request result: the check gets the condition that the code is not 3, with the
     * message about a surface provided twice. After that the SurfaceTexture in first is released
     * and the renderer's pending texture reference is left null.
     */
    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0: {
                SurfaceOutputResult output = (SurfaceOutputResult) result;
                output.getClass();
                ((OutputSink) ((OutputRegistration) this.second).sink).deliver(output);
                return;
            }
            case 1:
                Conditions.check(null, ((FutureCompleter) this.first).set(null));
                return;
            case 2:
                ((androidx.core.util.Consumer) this.first).accept(new SurfaceResult(0, (Surface) this.second));
                return;
            case 3:
                ((CaptureTask) this.second).request.complete();
                return;
            default: {
                Conditions.check("Unexpected result from SurfaceRequest. Surface was provided twice.", ((SurfaceResult) result).code != 3);
                LogSupport.debug("TextureViewImpl", "SurfaceTexture about to manually be destroyed");
                ((SurfaceTexture) this.first).release();
                TextureViewRenderer renderer = (TextureViewRenderer) ((RendererRef) this.second).renderer;
                if (renderer.pendingTexture != null) {
                    renderer.pendingTexture = null;
                }
                return;
            }
        }
    }

    /**
     * Kind 10, built from WindowInsetsAnimation.Bounds, prints both insets as Bounds{lower=...
     * upper=...}; every other kind uses Object's default string.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 10:
                return "Bounds{lower=" + ((InsetValues) this.first) + " upper=" + ((InsetValues) this.second) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Sets kind 14, which the default branch of get handles: first supplies the Context and second
     * the config.
     */
    public CallbackHolder2(InstanceHolder first, DependencyProvider second, SerializerHolder serializerHolder) {
        this.kind = 14;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes second before first, the reverse of the field order, so swapped arguments store the
     * payloads in each other's fields without any error.
     */
    public CallbackHolder2(Object second, Object first, byte kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Builds the kind 18 completion listener whose onComplete removes completion from the owner's
     * second map; owner is checked for null here, not when the task completes.
     */
    public CallbackHolder2(CallbackHolder2 owner, TaskCompletion completion) {
        this.kind = 18;
        this.first = completion;
        Objects.requireNonNull(owner);
        this.second = owner;
    }

    /**
     * Kind 9 pairs the given handler with a new StateBundle built with byte 14.
     */
    public CallbackHolder2(ChannelHandler handler) {
        this.kind = 9;
        StateBundle bundle = new StateBundle((byte) 14);
        this.first = handler;
        this.second = bundle;
    }

    /**
     * Sets up kind 12 for takeLast: a deque with initial capacity 3 in first and a private Object
     * in second as its lock.
     */
    public CallbackHolder2(ThrowHelper throwHelper) {
        this.kind = 12;
        this.second = new Object();
        this.first = new ArrayDeque(3);
    }

    public CallbackHolder2(byte kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 4 makes this object, through a ChannelHandler, the handler of the flutter/textinput
     * method channel on the given messenger; the channel is stored in first and second stays null.
     */
    public CallbackHolder2(BinaryMessenger messenger) {
        this.kind = 4;
        ChannelHandler handler = new ChannelHandler(this, (byte) 10);
        FlutterMethodChannel channel = new FlutterMethodChannel(messenger, "flutter/textinput", Codecs.methodCodec, null);
        this.first = channel;
        channel.setHandler(handler);
    }

    /**
     * Converts the platform bounds once, lower into first and upper into second, and toString
     * prints the two from there.
     */
    public CallbackHolder2(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 10;
        this.first = InsetValues.of(bounds.getLowerBound());
        this.second = InsetValues.of(bounds.getUpperBound());
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is not checked at run time and the original throwable
        // propagates unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
