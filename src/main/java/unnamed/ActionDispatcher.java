/*
 * Stores a kind byte and four untyped arguments at construction, then on invoke casts them,
 * together with the single invoke argument, to the types that kind needs. It forwards the call to
 * a handler for camera preview, credential creation, document capture, sign-in, signature fields,
 * request completion, transaction polling, file picking or upload rows. The two credential kinds
 * launch HiddenActivity with a flow pending intent and report outcomes to a callback on an
 * executor. They skip each report once the cancellation signal is set. Callers must pair each kind
 * with arguments of the matching types, or the casts throw ClassCastException.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;

import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import me.didit.sdk.features.document.camera.CameraManager;
import me.didit.sdk.features.document.camera.CameraPreviewKt;
import me.didit.sdk.features.document.ui.DocumentCaptureScreenJoinKt;
import me.didit.sdk.features.document.ui.DocumentCaptureSide;
import me.didit.sdk.features.signature.SignatureActions;
import me.didit.sdk.features.signature.SignatureFormField;
import me.didit.sdk.features.signature.ui.SignatureFieldPanel;
import me.didit.sdk.features.signature.ui.SignatureFieldViewsKt;
import me.didit.sdk.models.SessionEventStep;
import me.didit.sdk.transactions.DiditTransactionOptions;
import me.didit.sdk.transactions.DiditTransactionResult;
import me.didit.sdk.transactions.TransactionActionLauncher;
import me.didit.sdk.ui.components.NoCameraState;
import me.didit.sdk.ui.components.VfFileKind;
import me.didit.sdk.ui.components.VfFilePickerKt;
import me.didit.sdk.ui.components.VfListScope;
import me.didit.sdk.ui.components.VfUploadKt;

public final class ActionDispatcher implements ActionsHolder {

    /**
     * Selects the switch branch in invoke; values 0 to 8 have their own case and any other value
     * falls to the upload-row branch.
     */
    public final byte actionId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final Object invoke(Object object) {
        byte kindId = actionId; Object first = this.first;
        Object second = this.second; Object third = this.third; Object fourth = this.fourth;
        // Returned by every branch whose handler yields no value of its own.
        UnitResult result = UnitResult.INSTANCE;
        switch (kindId) {
            case 0:
                return CameraPreviewKt.startCameraEffect((PreviewView)first, (CameraManager)second,
                        (androidx.lifecycle.LifecycleOwner)third, (ActionsHolder)fourth, (DisposableEffectScope)object);
            // Kind 1 receives a FlowResult, and its pendingIntent and fallbackEntry decide which
            // outcome is reported.
            case 1: CancellationSignal cancellationSignal = (CancellationSignal)first;
                BiometricAuthHandler BAHandler = (BiometricAuthHandler)second;
                Context context = BAHandler.context;
                Executor executor = (Executor)third;
                CredentialCallback callback = (CredentialCallback)fourth;
                FlowResult flowResult = (FlowResult)object;
                PendingIntent pendingIntent = flowResult.pendingIntent;
                FallbackEntry fallbackEntry = flowResult.fallbackEntry;

                // With neither field present, tag 1 is reported through the caller's executor
                // unless the signal is already cancelled.
                if (pendingIntent == null && fallbackEntry == null) {
                    CredentialProviderPlayServicesImpl.Companion.getClass();
                    if (!CancellationReviewer.isCancelled(cancellationSignal)) {
                        executor.execute(new CallbackRunnable(callback, (byte) 1));
                    }
                } else {
                    if (pendingIntent != null) {
                        Intent intent = new Intent(context, HiddenActivity.class);
                        // Tags the intent with the create-credential request type and the
                        // handler's authCallback before the flow pending intent is attached.
                        CancelableOperation.prepareIntent(BAHandler.authCallback, intent, "CREATE_PUBLIC_KEY_CREDENTIAL");
                        intent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntent);
                        try {
                            context.startActivity(intent);
                        } catch (Exception e2) {
                            CredentialProviderPlayServicesImpl.Companion.getClass();
                            if (!CancellationReviewer.isCancelled(cancellationSignal)) {
                                Executor handlerExecutor = BAHandler.executor;
                                if (handlerExecutor == null) {
                                    BitmapIdentityChecker.throwUninitialized("executor");
                                    throw null;
                                }
                                handlerExecutor.execute(new ErrorReportingRunnable(BAHandler, (byte) 0));
                            }
                        }
                    }
                    if (fallbackEntry != null) {
                        // The fallback is turned into an error from its type and message; only a
                        // CredentialFailure is delivered (tag 20) and ends the branch, while other
                        // results fall through.
                        WeakValue error = CredentialExceptions.fromType(fallbackEntry.errorType, fallbackEntry.errorMessage);
                        if (error instanceof CredentialFailure) {
                            CredentialProviderPlayServicesImpl.Companion.getClass();
                            if (CancellationReviewer.isCancelled(cancellationSignal)) {
                                return result;
                            }
                            executor.execute(new DualDispatchRunnable(callback, (CredentialFailure) error, (byte) 20));
                            return result;
                        }
                    }
                    // Reached with no pending intent only when the fallback gave no
                    // CredentialFailure; for example, a null pendingIntent plus a fallback mapping
                    // to another error reports tag 0. This report is skipped whenever a pending
                    // intent was present.
                    if (pendingIntent == null) {
                        CredentialProviderPlayServicesImpl.Companion.getClass();
                        if (!CancellationReviewer.isCancelled(cancellationSignal)) {
                            executor.execute(new CallbackRunnable(callback, (byte) 0));
                        }
                    }
                }
                return result;
            case 2:return DocumentCaptureScreenJoinKt.onResultMap((SessionEventStep)first, (DocumentCaptureSide)second, (MutableStateHolder)third, (MutableStateHolder)fourth,
                (Map) object);

            // Kind 3 reads the capture side from third and the camera manager from second,
            // matching the slots the four-argument constructor fills.
            case 3: return DocumentCaptureScreenJoinKt.onCameraTimeout((SessionEventStep)
                first, (DocumentCaptureSide)third, (CameraManager)second, (NoCameraState)fourth, (Integer)object
            );
            // Kind 4 checks cancellation once, before launching; if it is already cancelled, no
            // activity starts and no callback runs.
            case 4:
                CancellationSignal cancellationSignal2 = (CancellationSignal)first;
                SignInController controller = (SignInController)second; Context context2 = controller.context;
                Executor executor2 = (Executor)third;
                CredentialCallback callback2 = (CredentialCallback)fourth;
                SignInResult signInResult = (SignInResult)object;
                CredentialProviderPlayServicesImpl.Companion.getClass();
                if (!CancellationReviewer.isCancelled(cancellationSignal2)) {
                    Intent intent = new Intent(context2, HiddenActivity.class);
                    // Same launch path as kind 1 but with the BEGIN_SIGN_IN request type and the
                    // controller's resultReceiver; a failed start reports tag 10 on the caller's
                    // executor.
                    CancelableOperation.prepareIntent(controller.resultReceiver, intent, "BEGIN_SIGN_IN");
                    intent.putExtra("EXTRA_FLOW_PENDING_INTENT", signInResult.pendingIntent);
                    try {
                        context2.startActivity(intent);
                    } catch (Exception e) {
                        CredentialProviderPlayServicesImpl.Companion.getClass();
                        if (!CancellationReviewer.isCancelled(cancellationSignal2)) {
                            executor2.execute(new CallbackRunnable(callback2, (byte) 10));
                        }
                    }
                } return result;
            case 5:
                return SignatureFieldViewsKt.onFieldValueChanged((SignatureFieldPanel)first,
                        (SignatureActions)second, (SignatureFormField)third, (MutableStateHolder)fourth, (SignatureValue) object);
            // Kind 6 settles a pending request from a Throwable, where null means success.
            case 6:
		RequestRunner runner = (RequestRunner)first; ResultSource source = (ResultSource)second; PendingRequest request = (PendingRequest)third;
                RequestPayload payload = (RequestPayload)fourth;
                Throwable th = (Throwable)object;

                // Status code 3 relaunches the request in the owner's scope through RetryBlock and
                // leaves the deferred open for that retry to settle.
                if (th instanceof StatusException && ((StatusException) th).code == 3) {
                    CoroutineLauncher.launch(runner.owner.scope, null, null, new RetryBlock(runner, payload, request, null), 3);
                } else {
                    DeferredResult deferred = request.deferred;
                    source.getClass();
                    if (th != null) {
                        // A CancellationException cancels the deferred instead of failing it, so
                        // waiters see cancellation rather than an error.
                        if (th instanceof CancellationException) {
                            deferred.cancel((CancellationException) th);
                        } else {
                            deferred.completeExceptionally(th);
                        }
                    } else {
                        // On success the result is read from the source at this moment and
                        // completes the deferred.
                        Object obj = source.getResult();
                        deferred.complete(obj);
                    }
                } return result;
            case 7:
		return TransactionActionLauncher.startPolling((DiditTransactionResult)first, (String)
			second, (String)third, (DiditTransactionOptions)fourth, (Boolean)object);
            // The picker handler's return value is not passed on; this kind yields UnitResult.
            case 8:
                 VfFilePickerKt.onFilePicked((PickerScope)first, (Context)second,
                            (MutableStateHolder)third, (MutableStateHolder)fourth, (Uri)object); return result;
            // Any kind other than 0 to 8 lands here, so a wrong id fails at the casts below
            // instead of being rejected.
            default:
                return VfUploadKt.addVfFileRowContent((String)
                        first, (String)second, (ActionCallback)third, (VfFileKind)fourth, (VfListScope)object);
        }
    }

    /**
     * Fixes kind 3; cameraManager goes to second and documentCaptureSide to third, which differs
     * from the parameter order.
     */
    public ActionDispatcher(SessionEventStep sessionEventStep, DocumentCaptureSide documentCaptureSide, CameraManager cameraManager, NoCameraState noCameraState) {
        this.actionId = 3; this.first = sessionEventStep; this.third = documentCaptureSide; this.second = cameraManager; this.fourth = noCameraState;

    }

    /**
     * General form: kindId must agree with the types stored in the four slots, since invoke casts
     * them without checking.
     */
    public ActionDispatcher(Object first, Object second, Object third, Object fourth, byte kindId) {
        this.actionId = kindId; this.first = first; this.second = second;
        this.third = third; this.fourth = fourth;
    }
}
