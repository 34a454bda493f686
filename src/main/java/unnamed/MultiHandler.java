/*
 * Routes many unrelated callback interfaces through one class: each instance holds a kind byte and
 * a delegate object, and every interface method casts the delegate to the type it expects,
 * switching on kind where several uses share one method. Channel requests either register a proxy
 * instance under a caller-supplied id or read a value, and reply with a one-element success list
 * or a three-element error list. Camera frames are throttled, turned into an ML Kit InputImage and
 * passed to the barcode scanner, whose task listeners deal with the frame afterwards. Method calls
 * manage an Android Keystore EC signing key behind a biometric prompt, or set and clear the
 * window's secure flag. Correct behaviour depends on each constructor call pairing a kind with the
 * delegate type that the matching branch casts to.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.Image;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.util.Base64;
import android.util.Log;
import android.view.Surface;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;
import com.google.mlkit.vision.common.InputImage;
import com.eltaro.cloudmining.MainActivity;

import io.flutter.view.TextureRegistry;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One implementation for many listener interfaces. Which behaviour runs is fixed at construction
 * by kind, and the delegate supplies the real work, so a mismatched pair fails with a
 * ClassCastException on first use rather than at construction.
 */
public final class MultiHandler implements MessageHandler,
        KeyEventListener,
        ChannelListener,
        ResultHandler,
        MethodCallHandler,
        ReplyCallback,
        FutureCallback,
        ValueFunction,
        SuccessListener,
        FailureListener,
        CompletionListener,
        ZoomSuggestionOptions.ZoomCallback
{

    /**
     * Branch selector read by the switch statements below. Values not matched by a case fall
     * through to each method's default branch, so an unknown kind behaves like that default.
     */
    public final byte kind;

    /**
     * Target object the interface methods cast and call; its runtime type must match what the
     * branch for kind expects.
     */
    public final Object delegate;

    /**
     * Static, so surface callbacks from every instance run one after another on the same
     * background thread.
     */
    private static final Executor SURFACE_EXECUTOR = Executors.newSingleThreadExecutor();


    /**
     * Answers a channel request with exactly one reply.send per call once the arguments are
     * unpacked, carrying either a success list or a three-element error list.
     */
    @Override
    public void handleRequest(Object o, MessageReply reply) {
        switch (kind) {
            // Reads one value from the delegate getter and replies with it, for example [42];
            // failures are turned into an error list instead.
            case 8: {
                ValueGetter provider = (ValueGetter) this.delegate;
                ArrayList rootView = new ArrayList();
                try {
                    // Inserting at index 0 of an empty list is the same as appending, so the
                    // success reply has exactly one element.
                    rootView.add(0, provider.get());
                } catch (Throwable exception) {
                    ArrayList wrapError2 = new ArrayList(3);
                    // Generic throwables become [toString(), simple class name, "Cause: …,
                    // Stacktrace: …"]; note that toString comes first here, the reverse of the
                    // order used in the kind 24 and default branches.
                    if (!(exception instanceof ReplyError)) {
                        wrapError2.add(exception.toString());
                        wrapError2.add(exception.getClass().getSimpleName());
                        String data = "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception);
                        wrapError2.add(data);
                    } else {
                        // A ReplyError keeps its own code, message and details in that order.
                        ReplyError cameraError = (ReplyError) exception;
                        wrapError2.add(cameraError.code);
                        wrapError2.add(exception.getMessage());
                        wrapError2.add(cameraError.details);
                    }
                    // The error list replaces the result list, so the reply carries only the error
                    // and never a partial value.
                    rootView = wrapError2;
                }
                reply.send(rootView);
                return;
            }
            // Registers a new plain instance wrapping the api under the id the caller sent as the
            // first list element.
            case 24: {
                ProxyApi api = (ProxyApi) this.delegate;
                // The Long cast sits outside the try, so a first argument that is not a Long
                // throws out of this method instead of becoming an error reply.
                Object first = ((List) o).get(0);
                long identifier = (Long) first;
                List wrapped;
                try {
                    ((InstanceRegistry) api.registrar.instanceManager).addInstance(identifier, new PlainInstance(api));
                    // Success is a one-element list holding null, which tells the caller the call
                    // finished with no return value.
                    wrapped = Lists.single(null);
                } catch (Throwable exception) {
                    // ChannelError keeps [code, message, details]; any other throwable becomes
                    // [simple class name, toString(), cause and stack trace text].
                    if (exception instanceof ChannelError) {
                        ChannelError error = (ChannelError) exception;
                        wrapped = Lists.of(new Object[]{error.code, error.message, error.details});
                    } else {
                        wrapped = Lists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(),
                                TextUtil.concat("Cause: ", exception.getCause(), ", Stacktrace: ", Log.getStackTraceString(exception))});
                    }
                }
                reply.send(wrapped);
                return;
            }
            // Same as kind 24, but the request carries a second element, a String name, which is
            // stored in the NamedProxyObject registered under the id.
            default: {
                ProxyApi api = (ProxyApi) this.delegate;
                List args = (List) o;
                Object first = args.get(0);
                long identifier = (Long) first;
                Object second = args.get(1);
                String name = (String) second;
                List wrapped;
                try {
                    ((InstanceRegistry) api.registrar.instanceManager).addInstance(identifier, new NamedProxyObject(name, api));
                    wrapped = Lists.single(null);
                } catch (Throwable exception) {
                    if (exception instanceof ChannelError) {
                        ChannelError error = (ChannelError) exception;
                        wrapped = Lists.of(new Object[]{error.code, error.message, error.details});
                    } else {
                        wrapped = Lists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(),
                                TextUtil.concat("Cause: ", exception.getCause(), ", Stacktrace: ", Log.getStackTraceString(exception))});
                    }
                }
                reply.send(wrapped);
                return;
            }
        }
    }


    /**
     * Fixes kind 10 and stores the surface producer, which is the delegate type setupSurface casts
     * to.
     */
    public MultiHandler(BarcodeCamera bc, TextureRegistry.SurfaceProducer texture) {
        this.kind = (byte) 10;
        this.delegate = texture;
    }


    /**
     * General constructor: the caller must choose a kind whose branch expects the given object's
     * type.
     */
    public MultiHandler(Object object, byte kind) {
        this.kind = kind;
        this.delegate = object;
    }


    /**
     * Forwards to the tagged lambda and casts its result to ResultData; a result of any other type
     * fails here.
     */
    @Override
    public ResultData apply(Object object) {
        return (ResultData) ((TaggedLambda) this.delegate).invoke(object);
    }

    /**
     * Forwards to the multiplexed lambda; the Void cast means only null can be returned without a
     * ClassCastException.
     */
    @Override
    public Object applyVoid(Object object) {
        return (Void) ((MultiplexedLambda) this.delegate).invoke(object);
    }


    /**
     * Kind 0 forwards to another handler; every other kind runs the barcode-scanning pipeline for
     * one camera frame.
     */
    @Override
    public void analyzeImage(ImageProxy imageProxy) {
        switch (kind) {
            // Plain delegation: the wrapped handler decides what happens to the frame and whether
            // it is closed.
            case 0: {
                MessageHandler bridge = (MessageHandler) this.delegate;
                bridge.analyzeImage(imageProxy);
                return;
            }
            // The delegate is the BarcodeCamera whose mode, scanner, throttle settings and error
            // callback drive the steps below.
            default: {
                FrameInfo frameSource = (FrameInfo) imageProxy.frameSource;
                BarcodeCamera bc = (BarcodeCamera) this.delegate;
                Image mediaImage = imageProxy.source.getImage();
                // Without a backing media Image nothing can be scanned; closing the proxy lets the
                // camera deliver later frames.
                if (mediaImage == null) {
                    imageProxy.close();
                    return;
                }
                DetectionMode cameraDirection = bc.detectionMode;
                AnalyzeErrorCallback onAnalyzeError = bc.analyzeErrorCallback;
                // In NORMAL mode, frames arriving while the throttle flag is set are closed and
                // dropped unscanned; other modes process every frame that has an image.
                if (cameraDirection == DetectionMode.NORMAL && bc.throttled) {
                    imageProxy.close();
                    return;
                }
                if (cameraDirection == DetectionMode.NORMAL) {
                    // Skip further frames until the delayed task clears the flag
                    bc.throttled = true;
                    // The delayed task is posted to the main looper, so it runs on the main thread
                    // after throttleDelayMillis.
                    Looper mainLooper = Looper.getMainLooper();
                    Handler handler = new Handler(mainLooper);
                    DispatchRunnable runnable = new DispatchRunnable(bc, (byte) 7);
                    handler.postDelayed(runnable, bc.throttleDelayMillis);
                }
                // The same FrameRef and AtomicBoolean objects are passed to every releaseFrame
                // call and to the task listeners below, so all of them share one frame's state.
                FrameRef byteBuffer = new FrameRef();
                AtomicBoolean released = new AtomicBoolean(false);
                InputImage token;
                try {
                    // With transformFrames set, the frame is copied to a bitmap, transformed, and
                    // the copy is recycled in finally even when the transform throws.
                    if (bc.transformFrames) {
                        Bitmap bitmap = ImageConverter.toBitmap(imageProxy);
                        try {
                            byteBuffer.value = BitmapTransformer.transform(bitmap);
                        } finally {
                            bitmap.recycle();
                        }
                        // The InputImage is built from the transformed bitmap kept in byteBuffer,
                        // using the frame's rotation in degrees.
                        token = InputImage.fromBitmap((Bitmap) byteBuffer.value, frameSource.getRotationDegrees());
                    } else {
                        // Without transformation, the camera's factory wraps the media image
                        // directly, again with the frame's rotation.
                        token = (InputImage) bc.inputImageFactory.invoke(mediaImage, frameSource.getRotationDegrees());
                    }
                } catch (Exception e) {
                    // Any conversion failure releases the frame and reports the localized message,
                    // or toString() when that is null.
                    BarcodeCamera.releaseFrame(released, byteBuffer, imageProxy);
                    String string = e.getLocalizedMessage();
                    if (string == null) {
                        string = e.toString();
                    }
                    onAnalyzeError.invoke(string);
                    return;
                }
                BarcodeScanner scanner = bc.scanner;
                // With no scanner set, the frame is released silently and no error is reported.
                if (scanner == null) {
                    BarcodeCamera.releaseFrame(released, byteBuffer, imageProxy);
                    return;
                }
                try {
                    // process returns a task; success, failure and completion listeners are
                    // attached to it, all running on the main-thread executor.
                    TaskImpl task = (TaskImpl) scanner.process(token);
                    ScanResultLambda runnable = new ScanResultLambda(bc, imageProxy, token, released, byteBuffer, (byte) 3);
                    // Kind 11 makes onSuccess forward the scan result to this ScanResultLambda,
                    // which also receives the frame objects.
                    MultiHandler successHandler = new MultiHandler(runnable, (byte) 11);
                    MainThreadExecutor executor = TaskExecutorHolder.MAIN;
                    task.addSuccessListener(executor, successHandler);
                    FrameFailureListener failureListener = new FrameFailureListener(bc, released, byteBuffer, imageProxy, (byte) 1);
                    task.addFailureListener(executor, failureListener);
                    FrameCompleteListener completeListener = new FrameCompleteListener(released, byteBuffer, imageProxy, (byte) 3);
                    task.addCompleteListener(executor, completeListener);
                } catch (Exception e) {
                    // If process or listener registration throws, the frame is released here and
                    // the message goes to the error callback, the same fallback as the conversion
                    // path.
                    BarcodeCamera.releaseFrame(released, byteBuffer, imageProxy);
                    String string = e.getLocalizedMessage();
                    if (string == null) {
                        string = e.toString();
                    }
                    onAnalyzeError.invoke(string);
                }
            }
        }
    }


    /**
     * Handles replies that come back on a channel: kind 3 for key events, every other kind for
     * results of proxy-instance creation calls.
     */
    @Override
    public void handleMessage(Object message) {
        switch (kind) {
            // Reads the "handled" flag from the JSON reply and passes it to the responder held by
            // the owning handler's delegate.
            case 3: {
                MultiHandler owner = (MultiHandler) this.delegate;
                boolean handled = false;
                try {
                    // A null message and a JSON error both leave handled false, so the responder
                    // is told the event was not handled.
                    if (message != null) {
                        JSONObject jSONObject = (JSONObject) message;
                        handled = jSONObject.getBoolean("handled");
                    }
                } catch (JSONException e) {
                    Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
                }
                KeyEventResponder listener = (KeyEventResponder) owner.delegate;
                listener.onKeyEventHandled(handled);
                return;
            }
            // Reply to a creation call: a list with more than one element is an error triple, a
            // shorter list is success, and anything else means the channel could not be reached.
            case 18: {
                ResultCallback reply = (ResultCallback) this.delegate;
                String str = "channel-error";
                ResultCallback callback = reply;
                if (message instanceof List) {
                    List list = (List) message;
                    if (list.size() > 1) {
                        Object obj = list.get(0);
                        // getClass() throws NullPointerException when the code or message element
                        // is null, so a malformed error triple fails here before any ChannelError
                        // is built.
                        obj.getClass();
                        Object obj2 = list.get(1);
                        obj2.getClass();
                        // The third element is read as details; only the code and message are
                        // checked for null first.
                        callback.invoke(new NullChecks(new ThrowableWrapper(new ChannelError((String) obj, (String) obj2, (String) list.get(2)))));
                        return;
                    }
                    // An empty or one-element list counts as success and is reported as Unit.
                    callback.invoke(new NullChecks(Unit.INSTANCE));
                    return;
                }
                // A non-list reply, such as null, becomes a "channel-error" whose message names
                // the channel and whose details are empty.
                callback.invoke(new NullChecks(new ThrowableWrapper(new ChannelError(str, "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.AndroidMessage.pigeon_newInstance'.", ""))));
                return;
            }
            // Same handling as kind 18; only the channel named in the connection error differs.
            case 19: {
                ResultCallback reply = (ResultCallback) this.delegate;
                String str = "channel-error";
                ResultCallback callback = reply;
                if (message instanceof List) {
                    List list = (List) message;
                    if (list.size() > 1) {
                        Object obj = list.get(0);
                        obj.getClass();
                        Object obj2 = list.get(1);
                        obj2.getClass();
                        callback.invoke(new NullChecks(new ThrowableWrapper(new ChannelError((String) obj, (String) obj2, (String) list.get(2)))));
                        return;
                    }
                    callback.invoke(new NullChecks(Unit.INSTANCE));
                    return;
                }
                callback.invoke(new NullChecks(new ThrowableWrapper(new ChannelError(str, "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.Certificate.pigeon_newInstance'.", ""))));
                return;
            }
            // Same handling as kind 18, with this kind's channel named in the connection error.
            case 20: {
                ResultCallback reply = (ResultCallback) this.delegate;
                String str = "channel-error";
                ResultCallback callback = reply;
                if (message instanceof List) {
                    List list = (List) message;
                    if (list.size() > 1) {
                        Object obj = list.get(0);
                        obj.getClass();
                        Object obj2 = list.get(1);
                        obj2.getClass();
                        callback.invoke(new NullChecks(new ThrowableWrapper(new ChannelError((String) obj, (String) obj2, (String) list.get(2)))));
                        return;
                    }
                    callback.invoke(new NullChecks(Unit.INSTANCE));
                    return;
                }
                callback.invoke(new NullChecks(new ThrowableWrapper(new ChannelError(str, "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.pigeon_newInstance'.", ""))));
                return;
            }
            // Same handling as kind 18, with this kind's channel named in the connection error.
            case 21: {
                ResultCallback reply = (ResultCallback) this.delegate;
                String str = "channel-error";
                ResultCallback callback = reply;
                if (message instanceof List) {
                    List list = (List) message;
                    if (list.size() > 1) {
                        Object obj = list.get(0);
                        obj.getClass();
                        Object obj2 = list.get(1);
                        obj2.getClass();
                        callback.invoke(new NullChecks(new ThrowableWrapper(new ChannelError((String) obj, (String) obj2, (String) list.get(2)))));
                        return;
                    }
                    callback.invoke(new NullChecks(Unit.INSTANCE));
                    return;
                }
                callback.invoke(new NullChecks(new ThrowableWrapper(new ChannelError(str, "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.ConsoleMessage.pigeon_newInstance'.", ""))));
                return;
            }
            // Same handling as kind 18, with this kind's channel named in the connection error.
            case 22: {
                ResultCallback reply = (ResultCallback) this.delegate;
                String str = "channel-error";
                ResultCallback callback = reply;
                if (message instanceof List) {
                    List list = (List) message;
                    if (list.size() > 1) {
                        Object obj = list.get(0);
                        obj.getClass();
                        Object obj2 = list.get(1);
                        obj2.getClass();
                        callback.invoke(new NullChecks(new ThrowableWrapper(new ChannelError((String) obj, (String) obj2, (String) list.get(2)))));
                        return;
                    }
                    callback.invoke(new NullChecks(Unit.INSTANCE));
                    return;
                }
                callback.invoke(new NullChecks(new ThrowableWrapper(new ChannelError(str, "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.CookieManager.pigeon_newInstance'.", ""))));
                return;
            }
            // Same handling as kind 18, with this kind's channel named in the connection error.
            case 23: {
                ResultCallback reply = (ResultCallback) this.delegate;
                String str = "channel-error";
                ResultCallback callback = reply;
                if (message instanceof List) {
                    List list = (List) message;
                    if (list.size() > 1) {
                        Object obj = list.get(0);
                        obj.getClass();
                        Object obj2 = list.get(1);
                        obj2.getClass();
                        callback.invoke(new NullChecks(new ThrowableWrapper(new ChannelError((String) obj, (String) obj2, (String) list.get(2)))));
                        return;
                    }
                    callback.invoke(new NullChecks(Unit.INSTANCE));
                    return;
                }
                callback.invoke(new NullChecks(new ThrowableWrapper(new ChannelError(str, "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.CustomViewCallback.pigeon_newInstance'.", ""))));
                return;
            }
            // Same handling as kind 18, with this kind's channel named in the connection error.
            case 25: {
                ResultCallback reply = (ResultCallback) this.delegate;
                String str = "channel-error";
                ResultCallback callback = reply;
                if (message instanceof List) {
                    List list = (List) message;
                    if (list.size() > 1) {
                        Object obj = list.get(0);
                        obj.getClass();
                        Object obj2 = list.get(1);
                        obj2.getClass();
                        callback.invoke(new NullChecks(new ThrowableWrapper(new ChannelError((String) obj, (String) obj2, (String) list.get(2)))));
                        return;
                    }
                    callback.invoke(new NullChecks(Unit.INSTANCE));
                    return;
                }
                callback.invoke(new NullChecks(new ThrowableWrapper(new ChannelError(str, "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.FileChooserParams.pigeon_newInstance'.", ""))));
                return;
            }
            // Same handling as kind 18, with this kind's channel named in the connection error.
            case 26: {
                ResultCallback reply = (ResultCallback) this.delegate;
                String str = "channel-error";
                ResultCallback callback = reply;
                if (message instanceof List) {
                    List list = (List) message;
                    if (list.size() > 1) {
                        Object obj = list.get(0);
                        obj.getClass();
                        Object obj2 = list.get(1);
                        obj2.getClass();
                        callback.invoke(new NullChecks(new ThrowableWrapper(new ChannelError((String) obj, (String) obj2, (String) list.get(2)))));
                        return;
                    }
                    callback.invoke(new NullChecks(Unit.INSTANCE));
                    return;
                }
                callback.invoke(new NullChecks(new ThrowableWrapper(new ChannelError(str, "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.FlutterAssetManager.pigeon_newInstance'.", ""))));
                return;
            }
            // Same handling as kind 18, with this kind's channel named in the connection error.
            case 27: {
                ResultCallback reply = (ResultCallback) this.delegate;
                String str = "channel-error";
                ResultCallback callback = reply;
                if (message instanceof List) {
                    List list = (List) message;
                    if (list.size() > 1) {
                        Object obj = list.get(0);
                        obj.getClass();
                        Object obj2 = list.get(1);
                        obj2.getClass();
                        callback.invoke(new NullChecks(new ThrowableWrapper(new ChannelError((String) obj, (String) obj2, (String) list.get(2)))));
                        return;
                    }
                    callback.invoke(new NullChecks(Unit.INSTANCE));
                    return;
                }
                callback.invoke(new NullChecks(new ThrowableWrapper(new ChannelError(str, "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.GeolocationPermissionsCallback.pigeon_newInstance'.", ""))));
                return;
            }
            // Every kind not matched above lands here, so new kinds default to this channel's
            // error message.
            default: {
                ResultCallback reply = (ResultCallback) this.delegate;
                String str = "channel-error";
                ResultCallback callback = reply;
                if (message instanceof List) {
                    List list = (List) message;
                    if (list.size() > 1) {
                        Object obj = list.get(0);
                        obj.getClass();
                        Object obj2 = list.get(1);
                        obj2.getClass();
                        callback.invoke(new NullChecks(new ThrowableWrapper(new ChannelError((String) obj, (String) obj2, (String) list.get(2)))));
                        return;
                    }
                    callback.invoke(new NullChecks(Unit.INSTANCE));
                    return;
                }
                callback.invoke(new NullChecks(new ThrowableWrapper(new ChannelError(str, "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.HttpAuthHandler.pigeon_newInstance'.", ""))));
                return;
            }
        }
    }

    /**
     * Counts the event as pending under the dispatcher's lock before dispatching, so the count
     * already includes it when dispatch starts.
     */
    @Override
    public void handleKeyEvent(KeyEventPacket event) {
        EventDispatcher textChannel = (EventDispatcher) this.delegate;
        synchronized (textChannel.lock) {
            textChannel.pendingCount++;
        }
        textChannel.dispatch(event);
    }

    /**
     * Connects a camera surface request to the Flutter surface producer and hands the surface to
     * the camera on the shared executor.
     */
    @Override
    public void setupSurface(SurfaceRequest surfaceRequest) {
        TextureRegistry.SurfaceProducer surfaceProducer = (TextureRegistry.SurfaceProducer) delegate;
        // The lifecycle callback keeps the surface request, so producer lifecycle events can be
        // tied back to this request.
        SurfaceLifecycleCallback newCallback = new SurfaceLifecycleCallback(surfaceRequest, (byte) 23);
        surfaceProducer.setCallback(newCallback);
        // The size is set from the requested resolution before getSurface, so the surface handed
        // over matches what the camera asked for; for example, a 1280x720 request sizes the
        // producer to 1280x720.
        surfaceProducer.setSize(surfaceRequest.resolution.getWidth(), surfaceRequest.resolution.getHeight());
        Surface surface = surfaceProducer.getSurface();
        LayoutListener runnable = new LayoutListener(surface, (byte) 1);
        // All requests share one single-thread executor.
        surfaceRequest.provideSurface(surface, SURFACE_EXECUTOR, runnable);
    }




    /**
     * Closes the scanner once the task completes, whether it succeeded or failed.
     */
    @Override
    public void onComplete(BarcodeTask task) {
        BarcodeScanner scanner = (BarcodeScanner) delegate;
        scanner.close();
    }

    /**
     * Kind 11 forwards the scan result to the frame's ScanResultLambda; any other kind forwards to
     * a generic callback lambda.
     */
    @Override
    public void onSuccess(Object object) {
        switch (kind) {
            case 11: {
                ScanResultLambda function = (ScanResultLambda) this.delegate;
                function.invoke(object);
                return;
            }
            default: {
                CallbackLambda callback = (CallbackLambda) this.delegate;
                callback.invoke(object);
                return;
            }
        }
    }


    /**
     * Reports a failure as text: the localized message, or toString() when that is null, so the
     * callback never receives null from this method.
     */
    @Override
    public void onFailure(Exception exception) {
        ActionsHolder action = (ActionsHolder) delegate;
        String string = exception.getLocalizedMessage();
        if (string == null) {
            string = exception.toString();
        }
        action.invoke(string);
    }


    /**
     * Returns true after setting the zoom ratio, and false when no camera is bound.
     */
    @Override
    public boolean setZoom(float f) {
        ScannerHost zoomScope = (ScannerHost) this.delegate;
        try {
            BarcodeCamera camera = zoomScope.barcodeCamera;
            // Widening to double and narrowing back leaves the value unchanged, for example 2.5f
            // stays 2.5f.
            double d = f;
            BoundCamera boundCamera = camera.boundCamera;
            if (boundCamera == null) {
                // The missing-camera case is signalled with a dedicated exception that is caught
                // below and turned into false.
                throw new NoCameraException();
            }
            ZoomControl control = (ZoomControl) boundCamera.getControl();
            control.setZoomRatio((float) d);
            return true;
        } catch (NoCameraException unused) {
            return false;
        }
    }


    /**
     * Kind 6 serves the biometric key methods; every other kind serves the screen-security
     * methods.
     */
    @Override
    public void onMethodCall(ChannelCall call, ChannelResult result) {
        switch (kind) {
            // The delegate pair carries the activity (first) and the executor (second) needed to
            // show the biometric prompt for "sign".
            case 6: {
                MessageReply self = (MessageReply) this.delegate;
                int code = MainActivity.defaultCode;
                String str = "";
                // A missing account becomes the empty string, which every method below treats as
                // having no key alias.
                String account = (String) call.argument("account");
                account = account == null ? str : account;
                switch (call.method) {
                    // Clears the invalidation flag, then deletes the account's key. A blank
                    // account yields no alias and deletes nothing, keystore errors are ignored,
                    // and the reply is null in every case.
                    case "deleteKey": {
                        BiometricState.keyInvalidated = false;
                        String trimmed = StringUtils.trim(account).toString();
                        String alias = null;
                        if (trimmed.length() != 0) {
                            // The alias is a fixed prefix plus the trimmed account, so " a1 " and
                            // "a1" point to the same key.
                            alias = "eltaro.stepup.biometric." + trimmed;
                        }

                        if (alias != null) {
                            try {
                                KeyStore conversationView = KeyStore.getInstance("AndroidKeyStore");
                                conversationView.load(null);
                                conversationView.deleteEntry(alias);
                            } catch (Exception unused) {
                            }
                        }
                        ((ReplyResult) result).success(null);
                        return;
                    }
                    // Replies true only when the account's alias exists in the Android Keystore; a
                    // blank account or any keystore exception gives false.
                    case "hasKey": {
                        boolean present = true;
                        try {
                            String trimmed = StringUtils.trim(account).toString();
                            String alias = null;
                            if (trimmed.length() != 0) {
                                alias = "eltaro.stepup.biometric." + trimmed;
                            }

                            if (alias != null) {
                                KeyStore conversationView = KeyStore.getInstance("AndroidKeyStore");
                                conversationView.load(null);
                                if (!conversationView.containsAlias(alias)) {
                                    present = false;
                                }
                            } else {
                                present = false;
                            }
                        } catch (Exception unused) {
                            present = false;
                        }
                        Boolean bool = present;
                        ((ReplyResult) result).success(bool);
                        return;
                    }
                    // Reports the flag set when "sign" finds the key permanently invalidated;
                    // deleteKey, sign and generateKey clear it before they run.
                    case "wasInvalidated": {
                        Boolean bool2 = BiometricState.keyInvalidated;
                        ((ReplyResult) result).success(bool2);
                        return;
                    }
                    // Needs a non-empty challengeId, title and cancel text and a non-blank
                    // account; the subtitle may be empty. Otherwise the reply is null.
                    case "sign": {
                        String challengeId = (String) call.argument("challengeId");
                        String title = (String) call.argument("title");
                        title = title == null ? str : title;
                        String subtitle = (String) call.argument("subtitle");
                        subtitle = subtitle == null ? str : subtitle;
                        String cancelText = (String) call.argument("cancel");
                        cancelText = cancelText == null ? str : cancelText;
                        if (challengeId != null && challengeId.length() != 0 && title.length() != 0
                                && cancelText.length() != 0 && !StringUtils.isBlank(account)) {
                            // The flag is cleared first, so it is true afterwards only if this
                            // sign attempt hits an invalidated key.
                            BiometricState.keyInvalidated = false;
                            String trimmed = StringUtils.trim(account).toString();
                            String alias = null;
                            if (trimmed.length() != 0) {
                                alias = "eltaro.stepup.biometric." + trimmed;
                            }

                            Signature signature = null;
                            if (alias != null) {
                                try {
                                    KeyStore conversationView = KeyStore.getInstance("AndroidKeyStore");
                                    conversationView.load(null);
                                    // No protection parameter is passed; an entry that is missing
                                    // or not a private-key entry leaves signature null, and the
                                    // reply is null.
                                    KeyStore.Entry entry = conversationView.getEntry(alias, null);
                                    KeyStore.PrivateKeyEntry privateKeyEntry = entry instanceof KeyStore.PrivateKeyEntry ? (KeyStore.PrivateKeyEntry) entry : null;
                                    if (privateKeyEntry != null) {
                                        signature = Signature.getInstance("SHA256withECDSA");
                                        signature.initSign(privateKeyEntry.getPrivateKey());
                                    }
                                } catch (KeyPermanentlyInvalidatedException e) {
                                    BiometricState.keyInvalidated = true;
                                    signature = null;
                                } catch (Exception e) {
                                    signature = null;
                                }
                            }
                            // Without an initialised Signature no prompt is shown and the caller
                            // gets null straight away.
                            if (signature == null) {
                                ((ReplyResult) result).success(null);
                                return;
                            }
                            // The same onSigned lambda is used by the prompt's SignCallback and by
                            // the exception path below, with the AtomicBoolean shared between
                            // them.
                            AtomicBoolean replied = new AtomicBoolean(false);
                            GuardedReplyLambda onSigned = new GuardedReplyLambda(replied, (ReplyResult) result, (byte) 4);
                            // The prompt runs on the activity and executor from the delegate pair;
                            // SignCallback holds the challengeId to sign once authentication
                            // succeeds.
                            CallbackWrapper prompt = new CallbackWrapper(
                                    (MainActivity) self.first,
                                    (Executor) self.second,
                                    new SignCallback(onSigned, challengeId)
                            );

                            // Title and negative-button text are checked as non-empty above;
                            // confirmationRequired asks the user to confirm after a passive
                            // biometric match.
                            PromptConfig promptBuilder = new PromptConfig();
                            promptBuilder.title = title;
                            promptBuilder.subtitle = subtitle;
                            promptBuilder.negativeText = cancelText;
                            // 15 = strong (Class 3) biometrics only
                            promptBuilder.allowedAuthenticators = 15;
                            promptBuilder.confirmationRequired = true;
                            PromptConfig promptInfo = promptBuilder.build();
                            try {
                                CryptoObject cryptoObject = new CryptoObject(signature);
                                // The allowed authenticators are resolved together with the crypto
                                // object, and the two checks below reject combinations before the
                                // prompt is shown.
                                int validatedAuthenticators = AuthenticatorUtils.resolve(promptInfo, cryptoObject);
                                // When the low byte of the resolved value is all ones, the code
                                // refuses with the weak-biometrics message.
                                if ((validatedAuthenticators & 0xff) == 255) {
                                    throw new IllegalArgumentException("Crypto-based authentication is not supported for Class 2 (Weak) biometrics.");
                                }
                                // Below API 30, device-credential authenticators are rejected for
                                // crypto-based prompts.
                                if (Build.VERSION.SDK_INT < 30 && AuthenticatorUtils.allowsDeviceCredential(validatedAuthenticators)) {
                                    throw new IllegalArgumentException("Crypto-based authentication is not supported for device credential prior to API 30.");
                                }
                                // authenticate returns at once; the result reaches the caller
                                // later through SignCallback and onSigned.
                                prompt.authenticate(promptInfo, cryptoObject);
                                return;
                            } catch (Exception e) {
                                // Any failure while checking or showing the prompt answers the
                                // call with null through the same onSigned path.
                                onSigned.invoke(null);
                                return;
                            }
                        }
                        ((ReplyResult) result).success(null);
                        return;
                    }
                    // Needs a non-empty challenge and a non-blank account; below API 30, or when
                    // the alias is null, the map stays null and the reply is null.
                    case "generateKey": {
                        String challenge = (String) call.argument("challenge");
                        if (challenge != null && challenge.length() != 0 && !StringUtils.isBlank(account)) {
                            Map map = null;
                            if (Build.VERSION.SDK_INT >= 30) {
                                String trimmed = StringUtils.trim(account).toString();
                                String alias = null;
                                if (trimmed.length() != 0) {
                                    alias = "eltaro.stepup.biometric." + trimmed;
                                }

                                if (alias != null) {
                                    // A new key starts with the invalidation flag cleared.
                                    BiometricState.keyInvalidated = false;
                                    try {
                                        // Clear the bare prefix alias and this account's alias before generating
                                        try {
                                            KeyStore conversationView = KeyStore.getInstance("AndroidKeyStore");
                                            conversationView.load(null);
                                            conversationView.deleteEntry("eltaro.stepup.biometric");
                                        } catch (Exception unused) {
                                        }
                                        try {
                                            KeyStore conversationView = KeyStore.getInstance("AndroidKeyStore");
                                            conversationView.load(null);
                                            conversationView.deleteEntry(alias);
                                        } catch (Exception unused) {
                                        }
                                        // purpose 4 = sign
                                        KeyGenParameterSpec.Builder builder = KeySpecCompat.configure(
                                                new KeyGenParameterSpec.Builder(alias, 4)
                                                        .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
                                                        .setDigests("SHA-256")
                                                        .setUserAuthenticationRequired(true)
                                        ).setInvalidatedByBiometricEnrollment(true);
                                        // The challenge's UTF-8 bytes become the attestation
                                        // challenge, so the certificate chain produced for the new
                                        // key contains them.
                                        byte[] bytes = challenge.getBytes(Charsets.UTF_8);
                                        KeyGenParameterSpec spec = builder.setAttestationChallenge(bytes).build();
                                        // The key pair is generated inside the Android Keystore
                                        // under the account alias, using the spec built above.
                                        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("EC", "AndroidKeyStore");
                                        keyPairGenerator.initialize(spec);
                                        KeyPair keyPair = keyPairGenerator.generateKeyPair();
                                        KeyStore conversationView = KeyStore.getInstance("AndroidKeyStore");
                                        conversationView.load(null);
                                        // The chain for the alias is read back from the keystore;
                                        // a null chain becomes an empty list.
                                        Certificate[] certificateArr = conversationView.getCertificateChain(alias);
                                        List list;
                                        if (certificateArr != null) {
                                            // Each certificate is DER-encoded and then
                                            // Base64-encoded in NO_WRAP form, one string per
                                            // element in chain order.
                                            List list4 = new ArrayList(certificateArr.length);
                                            for (Certificate certificate : certificateArr) {
                                                // flag 2 = NO_WRAP
                                                list4.add(Base64.encodeToString(certificate.getEncoded(), 2));
                                            }
                                            list = list4;
                                        } else {
                                            list = EmptyLists.EMPTY;
                                        }

                                        // Only a non-empty chain produces the reply map: the
                                        // Base64 public key, a fixed kind marker and the
                                        // certificate chain.
                                        if (!list.isEmpty()) {
                                            // getEncoded on the public key gives its X.509
                                            // SubjectPublicKeyInfo bytes, again encoded without
                                            // line breaks.
                                            String base64 = Base64.encodeToString(keyPair.getPublic().getEncoded(), 2);
                                            map = MapFactory.of(new KeyValue[]{
                                                    new KeyValue("publicKey", base64),
                                                    new KeyValue("kind", "ANDROID_KEY"),
                                                    new KeyValue("certificateChain", list)
                                            });
                                        }
                                    } catch (Exception e) {
                                        // Any failure during deletion, generation or encoding
                                        // leaves the map null, and that decides the cleanup below.
                                        map = null;
                                    }
                                    // Drop a key that could not be attested
                                    if (map == null) {
                                        // This also runs when generation succeeded but the chain
                                        // was empty, so hasKey reports false for the account
                                        // afterwards.
                                        try {
                                            KeyStore conversationView2 = KeyStore.getInstance("AndroidKeyStore");
                                            conversationView2.load(null);
                                            conversationView2.deleteEntry(alias);
                                        } catch (Exception unused) {
                                        }
                                    }
                                }
                            }

                            ((ReplyResult) result).success(map);
                            // The caller receives either the attestation map or null, never a
                            // partial result.
                            return;
                        }
                        ((ReplyResult) result).success(null);
                        return;
                    }
                    default: {
                        ((ReplyResult) result).notImplemented();
                        return;
                    }
                }
            }
            default: {
                // The delegate's target is the host activity whose window flags these methods
                // change.
                PathBuilder activity = (PathBuilder) this.delegate;
                int code = MainActivity.defaultCode;
                Activity host = (MainActivity) activity.target;
                switch (call.method) {
                    case "enable": {
                        // 8192 = FLAG_SECURE
                        host.getWindow().addFlags(8192);
                        // After the flag is added the reply is true.
                        Boolean enabled = Boolean.TRUE;
                        ((ReplyResult) result).success(enabled);
                        return;
                    }
                    case "disable": {
                        // Clears the same window flag that "enable" sets, then replies null.
                        host.getWindow().clearFlags(8192);
                        ((ReplyResult) result).success(null);
                        return;
                    }
                    case "isCaptured": {
                        // Always replies false; no capture state is read here.
                        Boolean captured = Boolean.FALSE;
                        ((ReplyResult) result).success(captured);
                        return;
                    }
                    default:
                        ((ReplyResult) result).notImplemented();
                        return;
                }
            }
        }
    }
}
