/*
 * Routes many callback interfaces through one object. The kind byte and the untyped target, both
 * set at construction, decide which cast and which action each method performs, so a method only
 * works for kinds whose target matches its cast. The callbacks cover camera image and frame
 * delivery, capture-size ordering, future completion and camera shutdown, and success and failure
 * dispatch to result callbacks. They also cover a channel reply about removing a reference, a
 * token retry, and a gzipped JSON POST whose outcome becomes an HttpResponse. Only
 * attachCompleter, onFailure and onSuccess read kind; the other methods cast target directly.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import me.didit.sdk.features.document.camera.CameraManager;
import me.didit.sdk.features.face.camera.FaceStreamSession;
import me.didit.sdk.features.face.camera.PixelSize;

public final class CallbackHub implements FutureResolver, Callback2, KeyEventListener, MessageHandler, FutureCallback, FrameConsumer, TaskContinuation, ValueObserver, FailureListener, SuccessListener {
   /**
    * Selects the branch in the switching methods, and so also fixes which type target must hold.
    */
   public final byte kind;
   public final Object target;


   public CallbackHub(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public List buildFrames(int requestedFps, ArrayList sizes) {
      // Passes target, cast to PixelSize, together with the candidate sizes and requested frame
      // rate, to the face stream session, which returns the ordered list.
      return FaceStreamSession.orderImageCaptureSizes((PixelSize)this.target, sizes, requestedFps);
   }

   @Override
   public void onImageAvailable(ImageSource reader) {
      ImageCaptureNode node = (ImageCaptureNode)this.target;

      // A null image and an IllegalStateException from acquireLatestImage are handled the same
      // way: each reports a CaptureFailure with code 2 for the current request. When no request is
      // pending, nothing is reported.
      try {
         CapturedImage image = reader.acquireLatestImage();
         StringBuilder builder = new StringBuilder("OnImageAvailableListener: mCurrentRequest ID = ");
         CaptureRequest currentRequest = (CaptureRequest)node.currentRequest;
         builder = builder.append(currentRequest == null ? null : Integer.valueOf(currentRequest.requestId)).append(", image.isNull = ");
         boolean isNull;
         if (image == null) {
            isNull = true;
         } else {
            isNull = false;
         }

         CameraLogger.debug("CaptureNode", builder.append(isNull).toString());
         if (image != null) {
            node.handleImage(image);
         } else {
            CaptureRequest request = (CaptureRequest)node.currentRequest;
            if (request != null) {
               node.handleFailure(new CaptureFailure(request.requestId, new CaptureException("Failed to acquire latest image", 2, (Throwable)null)));
            }
         }
      } catch (IllegalStateException e) {
         CaptureRequest request = (CaptureRequest)node.currentRequest;
         if (request != null) {
            node.handleFailure(new CaptureFailure(request.requestId, new CaptureException("Failed to acquire latest image", 2, e)));
         }
      }

   }

   @Override
   public void onComplete() {
      ((CallbackCompleter) this.target).complete(Unit.INSTANCE);
   }

   @Override
   public void reply(Object result) {
      // A List reply with more than one element is read as the code, message and details of an
      // error, and a List of zero or one element logs nothing. Any reply that is not a List is
      // treated as a channel connection failure. Both paths build a ChannelError and log that the
      // strong reference for this identifier could not be removed. The getClass calls make a null
      // code or message throw NullPointerException.
      long identifier = ((InstanceReference)this.target).identifier;
      if(result instanceof List) {
         List list = (List)result;
         if(list.size() > 1) {
            Object code = list.get(0);
            code.getClass();
            String codeText = (String)code;
            Object message = list.get(1);
            message.getClass();
            String messageText = (String)message;
            Object details = list.get(2);
            new ThrowableWrapper(new ChannelError(codeText, messageText, (String)details));
            Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + identifier);
         }
      } else {
         ChannelError error = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference'.", "");
         new ThrowableWrapper(error);
         Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + identifier);
      }

   }

   @Override
   public void onFrame(FrameProxy reference) {
      // Hands each frame to the camera manager's frame handler, using target as the manager.
      CameraManager.onFrameReceived((CameraManager)this.target, reference);
   }

   /**
    * Performs one POST of the gzipped JSON batch and returns the status, an optional redirect URL
    * and the server's requested wait. Connection and encoding errors while writing become
    * synthetic 500 and 400 responses. IOExceptions after that point, such as while reading the
    * status or body, still propagate.
    */
   public HttpResponse send(SendRequest request) throws IOException {
      TransportBackend backend = (TransportBackend)this.target;
      URL url = (URL)request.url;
      String tag = TransportLogger.getTag("CctTransportBackend");
      if(Log.isLoggable(tag, 4)) {
         Log.i(tag, String.format("Making request to: %s", url));
      }

      HttpURLConnection connection = (HttpURLConnection)url.openConnection();
      // Allows 30 seconds to connect and 130 seconds to read.
      connection.setConnectTimeout(30000);
      connection.setReadTimeout(130000);
      connection.setDoOutput(true);
      // Redirects are not followed, so that 301, 302 and 307 reach the caller with their Location
      // header as the redirect URL.
      connection.setInstanceFollowRedirects(false);
      connection.setRequestMethod("POST");
      connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
      connection.setRequestProperty("Content-Encoding", "gzip");
      connection.setRequestProperty("Content-Type", "application/json");
      connection.setRequestProperty("Accept-Encoding", "gzip");
      String apiKey = (String)request.apiKey;
      // The key header is added only when the request carries a key.
      if(apiKey != null) {
         connection.setRequestProperty("X-Goog-Api-Key", apiKey);
      }

      // Only failures while opening and writing the gzipped body are mapped to 500/400.
      try (OutputStream outputStream = connection.getOutputStream();
           OutputStream stream = new GZIPOutputStream(outputStream)) {
         DataEncoder encoder = backend.dataEncoder;
         LogBatch payload = (LogBatch)request.payload;
         BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
         EncoderConfig config = (EncoderConfig)encoder.config;
         JsonValueWriter valueWriter = new JsonValueWriter(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls);
         valueWriter.add(payload);
         valueWriter.finish();
         // The BufferedWriter is not a managed resource, so without this flush its buffered text
         // would be lost when the gzip stream closes and writes its trailer.
         valueWriter.jsonWriter.flush();
      } catch (ConnectException | UnknownHostException e) {
         TransportLogger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
         return new HttpResponse(500, null, 0L);
      } catch (EncodingException | IOException e) {
         TransportLogger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
         return new HttpResponse(400, null, 0L);
      }

      int responseCode = connection.getResponseCode();
      Integer code = responseCode;
      String statusTag = TransportLogger.getTag("CctTransportBackend");
      if(Log.isLoggable(statusTag, 4)) {
         Log.i(statusTag, String.format("Status Code: %d", code));
      }

      TransportLogger.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
      TransportLogger.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
      if(responseCode == 302 || responseCode == 301 || responseCode == 307) {
         String location = connection.getHeaderField("Location");
         return new HttpResponse(responseCode, new URL(location), 0L);
      }

      // Any other status except 200 returns with no URL and zero wait; only a 200 body is parsed.
      if(responseCode != 200) {
         return new HttpResponse(responseCode, null, 0L);
      }

      try (InputStream inputStream = connection.getInputStream();
           InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
         // For example, a 200 reply whose JSON asks for 5000 ms gives HttpResponse(200, null,
         // 5000).
         long waitMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(stream))).nextRequestWaitMillis;
         return new HttpResponse(responseCode, null, waitMillis);
      }
   }

   @Override
   public Object attachCompleter(FutureCompleter continuation) {
      // Each branch arranges how the given completer gets completed and returns a label describing
      // the future.
      switch(this.kind) {
      case 0:
         ((JobHandle)this.target).onCompletion(new TaggedLambda(continuation, (byte)9));
         return "Job.asListenableFuture";
      case 4:
         // Kind 4 is the callback created in the default branch: it stores the completer as
         // deinitCompleter while holding the registry lock.
         CameraRegistry registry = (CameraRegistry)this.target;
         synchronized(registry.lock) {
            registry.deinitCompleter = continuation;
            return "CameraRepository-deinit";
         }
      // Shuts down the camera factory, stops the rotation provider, releases every registered
      // camera, then attaches a listener for the continuation to the deinit future.
      default:
         TargetClass mc = (TargetClass)this.target;
         mc.cameraFactory.shutdown();
         // Checking isInitialized first avoids creating the lazy provider through getValue only to
         // disable it. Its rotation is reset to -1.
         if (mc.rotationProvider.isInitialized()) {
            RotationProvider value = (RotationProvider)mc.rotationProvider.getValue();
            synchronized (value.lock) {
               value.orientationListener.disable();
               value.listeners.clear();
               value.rotation = -1;
            }
         }
         CameraRegistry cameraRegistry = mc.cameraRegistry;
         PendingFuture future;
         synchronized (cameraRegistry.lock) {

            // With no cameras, a pending deinit future is reused, or else an immediate empty one
            // is used. Otherwise one deinit future is created once and stored, so a repeated
            // shutdown shares it.
            boolean empty = cameraRegistry.cameras.isEmpty();
            future = cameraRegistry.deinitFuture;

            if (empty) {
               if (future == null) {
                  future = ImmediateFuture.EMPTY;
               }
            } else {
               if (future == null) {
                  future = FutureAdapter.getFuture(new CallbackHub(cameraRegistry, (byte) 4));
                  cameraRegistry.deinitFuture = future;
               }

               // Cameras move to releasingCameras before their releases start, and the map is
               // cleared, all under the same lock.
               cameraRegistry.releasingCameras.addAll(cameraRegistry.cameras.values());

               for (final CameraHandle item : (Collection<CameraHandle>) cameraRegistry.cameras.values()) {
                  item.release().addListener(new DualDispatchRunnable(cameraRegistry, item, (byte) 11), DirectExecutors.direct());
               }

               cameraRegistry.cameras.clear();
            }
         }
         // The listener gets mc and the continuation and runs on mc.executor once the future
         // finishes.
         future.addListener(new DualDispatchRunnable(mc, continuation, (byte) 13), mc.executor);
         return "CameraX shutdownInternal";
      }
   }

   @Override
   public void onChanged(Object context) {
      ((ActionsHolder)((LazyHolder)this.target).getValue()).invoke(context);
   }

   @Override
   public void onFailure(Exception e) {
      // Kind 22 reports through the responder's error with the exception message. Kinds 25 and 27
      // wrap an OperationException naming the failed operation. The default wraps an
      // AUTHORIZE_FAILURE error; these last three all pass their result to the callback.
      switch(this.kind) {
      case 22:
         ((MethodCallResponder)this.target).error("GoogleApiAvailability.makeGooglePlayServicesAvailable", e.getMessage());
         break;
      case 25: {
         ResultCallback callback = (ResultCallback)this.target;
         OperationException exception = new OperationException("clearAuthorizationToken failed", e.getMessage());
         ThrowableWrapper wrapper = new ThrowableWrapper(exception);
         callback.invoke(new NullChecks(wrapper));
         break;
      }
      case 27: {
         ResultCallback callback = (ResultCallback)this.target;
         OperationException exception = new OperationException("revokeAccess failed", e.getMessage());
         ThrowableWrapper wrapper = new ThrowableWrapper(exception);
         callback.invoke(new NullChecks(wrapper));
         break;
      }
      default: {
         ResultCallback callback = (ResultCallback)this.target;
         AuthorizationError error = new AuthorizationError(AuthorizeFailureType.AUTHORIZE_FAILURE, e.getMessage(), null);
         callback.invoke(new NullChecks(error));
      }
      }

   }

   @Override
   public void onSuccess(Object result) {
      // Most kinds forward the result unchanged to their target. Kinds 15 to 17 go through the
      // credential provider's static handlers, and kind 23 ignores the result and reports success
      // with null.
      switch(this.kind) {
      case 8:
         ((ActionDispatcher)this.target).invoke(result);
         break;
      case 9:
         ((DispatchingLambda)this.target).invoke(result);
         break;
      case 10:
         ((DispatchingLambda)this.target).invoke(result);
         break;
      case 11:
         ((ResultHandler)this.target).invoke(result);
         break;
      case 12:
         ((DispatchingLambda)this.target).invoke(result);
         break;
      case 13:
         ((ResultHandler)this.target).invoke(result);
         break;
      case 14:
         ((DispatchingLambda)this.target).invoke(result);
         break;
      case 15:
         CredentialProviderPlayServicesImpl.$r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc((CreateCredentialHandler)this.target, result);
         break;
      case 16:
         CredentialProviderPlayServicesImpl.$r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8((GetCredentialHandler)this.target, result);
         break;
      case 17:
         CredentialProviderPlayServicesImpl.$r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y((ClearCredentialHandler)this.target, result);
         break;
      case 20:
         ((ActionDispatcher)this.target).invoke(result);
         break;
      case 23:
         MethodCallResponder responder = (MethodCallResponder)this.target;
         Void ignored = (Void)result;
         responder.result.success((Object)null);
         break;
      case 24:
         ((TaggedLambda)this.target).invoke(result);
         break;
      case 26:
         ((TaggedLambda)this.target).invoke(result);
         break;
      default:
         ((CompletionCallback)this.target).invoke(result);
      }

   }

   @Override
   public Object then(BarcodeTask task) {
      MessagingClient client = (MessagingClient)this.target;
      // Only a failed task whose exception message contains FID_ALREADY_USED: triggers recovery:
      // the cached FID file is deleted and a new token request is returned in place of the task.
      // Every other outcome returns the task unchanged.
      if(!task.isSuccessful()) {
         Throwable error = task.getException();
         if(error != null && !TextUtils.isEmpty(error.getMessage()) && error.getMessage().contains("FID_ALREADY_USED:")) {
            Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
            ((FidInstallations)(InstallationsApi)client.installations).fidStore.cacheFile().delete();
            return client.retryTokenRequest();
         }
      }

      return task;
   }
}
