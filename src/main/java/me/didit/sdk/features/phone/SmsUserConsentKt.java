/*
 * Ties the SMS Retriever consent flow to a composable. Each new armKey registers a
 * SmsRetrieverReceiver and starts listening. The receiver either launches the consent intent
 * through a remembered launcher or parks it in shared state. A lifecycle observer holding that
 * state launches a parked intent on ON_RESUME. The state these steps share lives in remembered
 * holders: an ArmedKeyState with the key the active listener was armed for, a nullable
 * pending-intent state, and updated-state wrappers around armKey, digitCount and onCode, so
 * long-lived callbacks read current values.
 */
package me.didit.sdk.features.phone;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import me.didit.sdk.core.utils.SdkLogger;
import me.didit.sdk.ui.components.OTPCodeInputKt;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.ActivityResult;
import unnamed.ApiClient;
import unnamed.ApiDescriptor;
import unnamed.ApiOptions;
import unnamed.ApiOptionsDefaults;
import unnamed.ArmedKey;
import unnamed.ArmedKeyState;
import unnamed.BarcodeTask;
import unnamed.CaptureState;
import unnamed.CaptureStateInit;
import unnamed.CaptureStateLauncher;
import unnamed.ClientSettings;
import unnamed.ClientTask;
import unnamed.ComposeCache;
import unnamed.Composer;
import unnamed.ComposerDefaults;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ConsentArmer;
import unnamed.DisposableEffectResult;
import unnamed.DisposableEffectScope;
import unnamed.DisposableScope;
import unnamed.EffectRunners;
import unnamed.FailureCallback;
import unnamed.Feature;
import unnamed.Features;
import unnamed.LifecycleEvent;
import unnamed.LifecycleObserverImpl;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MultiplexedLambda;
import unnamed.MutableStateHolder;
import unnamed.ReceiverRegistrar;
import unnamed.RememberCaptureState;
import unnamed.RememberUtils;
import unnamed.Result;
import unnamed.ScopeUpdateScope;
import unnamed.SerializerHolder;
import unnamed.SmsRetrieverClient;
import unnamed.StartListeningAction;
import unnamed.State;
import unnamed.StringConcat;
import unnamed.TaskExecutors;
import unnamed.TaskRequestBuilder;
import unnamed.ThrowableWrapper;
import unnamed.Unit;
import unnamed.UpdateFlags;
import unnamed.UpdateScopeBlock;

/**
 * Offers the Google SMS User Consent prompt for the OTP sent during phone entry.
 *
 * Each change of armKey re-arms the listener (startSmsUserConsent). A code of
 * digitCount digits extracted from a consented SMS is passed to onCode; a
 * declined prompt or a message without such a code re-arms the listener.
 * Results that belong to an earlier send are ignored.
 */
public final class SmsUserConsentKt {
    /**
     * Log tag for every message here; each message is written only when
     * SdkLogger.INSTANCE.isEnabled() returns true.
     */
    private static final String TAG = "DiditSDK";

    /**
     * Change information for each parameter sits in its own bit group of i and iC: armKey uses
     * mask 6 (4 changed, 2 unchanged), digitCount uses mask 48 (32 or 16) and onCode uses mask 384
     * (256 or 128). A group the caller already filled is kept; otherwise the composer is asked.
     */
    public static void SmsUserConsentEffect(
            final int armKey,
            final int digitCount,
            final ActionsHolder onCode,
            Composer composer,
            final int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1700673661);
        int iC = i;
        if ((i & 6) == 0) {
            iC |= composerImpl.changed(armKey) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            iC |= composerImpl.changed(digitCount) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            iC |= composerImpl.changedInstance(onCode) ? 256 : 128;
        }
        // Skipping needs every parameter reported unchanged and the low bit clear. Unchanged
        // values add 2 + 16 + 128 = 146, and masking with 147 keeps those bits plus bit 0. So iC =
        // 146 may skip, while iC = 147, or 148 (armKey changed: 4 + 16 + 128), runs the body.
        if ((iC & 147) != 146 || !composerImpl.getSkipping()) {
            // Context and lifecycle owner come from composition locals, so a new host context or
            // owner reaches the remembered objects below through their changed() checks.
            final Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            final LifecycleOwner lifecycleOwner = (LifecycleOwner) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            // Updated-state holders let callbacks that are remembered once still read the latest
            // onCode, digitCount and armKey without being rebuilt on each recomposition.
            final MutableStateHolder stateD = RememberUtils.rememberUpdatedState(onCode, composerImpl);
            final MutableStateHolder stateD2 = RememberUtils.rememberUpdatedState(Integer.valueOf(digitCount), composerImpl);
            final MutableStateHolder stateD3 = RememberUtils.rememberUpdatedState(Integer.valueOf(armKey), composerImpl);
            composerImpl.startReplaceGroup(-952544361);
            Object mutableStateC = composerImpl.rememberedValue();
            Object empty = ComposerDefaults.EMPTY;
            if (mutableStateC == empty) {
                // Created once per slot. Integer.MIN_VALUE means no listener is armed, the same
                // value ReceiverDisposable writes back on dispose.
                mutableStateC = new ArmedKeyState(Integer.MIN_VALUE);
                composerImpl.updateRememberedValue(mutableStateC);
            }
            final ArmedKey armedKey = (ArmedKey) mutableStateC;
            Object mutableStateI = ComposeCache.restartReplaceGroup(-952542092, composerImpl, false);
            if (mutableStateI == empty) {
                // Holds a consent intent that arrived while the lifecycle was below RESUMED; it
                // starts as null.
                mutableStateI = RememberUtils.mutableStateOf(null);
                composerImpl.updateRememberedValue(mutableStateI);
            }
            final MutableStateHolder mutableState = (MutableStateHolder) mutableStateI;
            composerImpl.end(false);
            composerImpl.startReplaceGroup(-952539668);
            boolean zF = composerImpl.changed(context);
            Object mutableStateC2 = composerImpl.rememberedValue();
            // Rebuilt only when the context changes. The same instance goes to ConsentArmer and
            // startListeningEffect, so both restart listening with one action.
            if (zF || mutableStateC2 == empty) {
                mutableStateC2 = new StartListeningAction(context, (byte) 10);
                composerImpl.updateRememberedValue(mutableStateC2);
            }
            final ActionCallback actionCallback = (ActionCallback) mutableStateC2;
            composerImpl.end(false);
            CaptureStateInit captureStateInit = new CaptureStateInit((byte) 5);
            composerImpl.startReplaceGroup(-952526768);
            // The armer is recreated when any updated-state holder or the start action changes
            // identity.
            boolean z = composerImpl.changed(stateD3) | composerImpl.changed(stateD2) | composerImpl.changed(stateD) | composerImpl.changed(actionCallback);
            Object mutableStateC3 = composerImpl.rememberedValue();
            if (z || mutableStateC3 == empty) {
                mutableStateC3 = new ConsentArmer(armedKey, actionCallback, stateD3, stateD2, stateD, (byte) 6);
                composerImpl.updateRememberedValue(mutableStateC3);
            }
            composerImpl.end(false);
            // The launcher is remembered with ConsentArmer as its result handler, which holds
            // armedKey, the start action and the three updated-state holders.
            final CaptureState captureStateC = RememberCaptureState.rememberLauncher(captureStateInit, (ActionsHolder) mutableStateC3, composerImpl);
            composerImpl.startReplaceGroup(-952498707);
            boolean zF2 = composerImpl.changed(captureStateC);
            Object mutableStateC4 = composerImpl.rememberedValue();
            if (zF2 || mutableStateC4 == empty) {
                // CaptureStateLauncher wraps the launcher into the action that the receiver and
                // the lifecycle observer call with a consent intent.
                mutableStateC4 = new CaptureStateLauncher(captureStateC, (byte) 15);
                composerImpl.updateRememberedValue(mutableStateC4);
            }
            final ActionsHolder actionsHolder = (ActionsHolder) mutableStateC4;
            composerImpl.end(false);
            composerImpl.startReplaceGroup(-952488996);
            boolean zF3 = composerImpl.changed(actionsHolder) | composerImpl.changedInstance(lifecycleOwner);
            Object mutableStateC5 = composerImpl.rememberedValue();
            if (zF3 || mutableStateC5 == empty) {
                // Holds the pending-intent state, so the observer can take out an intent that the
                // receiver parked.
                mutableStateC5 = new MultiplexedLambda((byte) 15, mutableState, lifecycleOwner, actionsHolder);
                composerImpl.updateRememberedValue(mutableStateC5);
            }
            final ActionsHolder actionsHolder2 = (ActionsHolder) mutableStateC5;
            composerImpl.end(false);
            // Keyed on lifecycleOwner rather than armKey, so re-arming for a new send does not
            // replace the observer.
            EffectRunners.disposableEffect(lifecycleOwner, actionsHolder2, composerImpl);
            composerImpl.startReplaceGroup(-952473003);
            // (iC & 14) == 4 is true when armKey was reported changed (its group holds 4;
            // unchanged gives 2). Together with identity changes of the owner, launch action,
            // start action or context, this decides whether the effect lambda is rebuilt.
            boolean zH = ((iC & 14) == 4) | composerImpl.changedInstance(lifecycleOwner) | composerImpl.changed(actionsHolder) | composerImpl.changed(actionCallback) | composerImpl.changedInstance(context);
            Object mutableStateC6 = composerImpl.rememberedValue();
            if (zH || mutableStateC6 == empty) {
                ActionsHolder actionsHolder3 = new ActionsHolder() {
                    @Override
                    public final Object invoke(Object obj) {
                        // The lambda captures the current armKey value, so a rebuilt lambda arms
                        // with the new key.
                        return SmsUserConsentKt.startListeningEffect(
                                armedKey,
                                armKey,
                                context,
                                actionCallback,
                                lifecycleOwner,
                                actionsHolder,
                                mutableState,
                                (DisposableEffectScope) obj);
                    }
                };
                composerImpl.updateRememberedValue(actionsHolder3);
                mutableStateC6 = actionsHolder3;
            }
            composerImpl.end(false);
            // Keyed on armKey, so when it changes the previous ReceiverDisposable runs before
            // startListeningEffect arms the new value, and the old receiver is unregistered before
            // a new one is registered.
            EffectRunners.disposableEffect(Integer.valueOf(armKey), (ActionsHolder) mutableStateC6, composerImpl);
        } else {
            // Nothing changed and skipping is allowed, so the remembered effects and their
            // receiver stay as they are.
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeT = composerImpl.endRestartGroup();
        if (scopeUpdateScopeT != null) {
            // Stores the arguments and the incoming flags so the restart scope can rerun this
            // function with the same armKey, digitCount and onCode.
            scopeUpdateScopeT.block = new UpdateScopeBlock(armKey, digitCount, onCode, i);
        }
    }

    private static final ActionsHolder readLaunchConsent(State state) {
        // Reads the holder that handleConsentResult passes as state3, whose value receives the
        // extracted code.
        return (ActionsHolder) state.getValue();
    }

    private static final int readDigitCount(State state) {
        return ((Number) state.getValue()).intValue();
    }

    /**
     * Decides what a consent activity result does: state supplies the current armKey, state2 the
     * digit count used for extraction, and state3 the callback that receives the code.
     */
    private static final Unit handleConsentResult(
            ArmedKey armedKey,
            ActionCallback actionCallback,
            State state,
            State state2,
            State state3,
            ActivityResult activityResult) {
        activityResult.getClass();
        int i = activityResult.resultCode;
        // Stale check: the keys match only while the listener armed for the current armKey is
        // active. If armKey is now 4 but armedKey still holds 3 because the effect has not rerun,
        // or if ReceiverDisposable reset it to Integer.MIN_VALUE, the result is dropped.
        boolean z2 = ((ArmedKeyState) armedKey).getIntValue() == readArmKey(state);
        Intent intent = activityResult.data;
        String otpCode = null;
        // A missing data intent or message extra leaves otpCode null, so the result counts as
        // having no code.
        String message = intent != null ? intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE") : null;
        if (message != null) {
            otpCode = OTPCodeInputKt.extractOtpCode(message, readDigitCount(state2));
        }
        // Stale results neither reach state3 nor restart listening.
        if (!z2) {
            if (SdkLogger.INSTANCE.isEnabled()) {
                Log.i(TAG, "[SmsUserConsent] Ignoring consent result from a previous send");
            }
        } else if (i == -1 && otpCode != null) {
            readLaunchConsent(state3).invoke(otpCode);
        } else {
            if (SdkLogger.INSTANCE.isEnabled()) {
                Log.i(TAG,
                        i == -1
                        ? StringConcat.concat(readDigitCount(state2), "[SmsUserConsent] No ",
                        "-digit code in consented message, re-arming") : "[SmsUserConsent] Consent declined, re-arming");
            }
            // A declined prompt and a consented message without a code both restart listening, so
            // the next SMS can still be offered.
            actionCallback.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Launch errors are caught and wrapped in the returned Result instead of reaching the caller;
     * a failed launch is only logged.
     */
    private static final Result tryLaunchConsent(CaptureState captureState, Intent intent) {
        Object objA;
        intent.getClass();
        try {
            captureState.launch(intent);
            objA = Unit.INSTANCE;
        } catch (Throwable th) {
            objA = new ThrowableWrapper(th);
        }
        Throwable thA = Result.exceptionOrNull(objA);
        if (thA != null && SdkLogger.INSTANCE.isEnabled()) {
            Log.w(TAG, "[SmsUserConsent] Consent prompt launch failed: " + thA);
        }
        return new Result(objA);
    }

    private static final int readArmKey(State state) {
        return ((Number) state.getValue()).intValue();
    }

    /**
     * Adds a new observer holding the pending-intent state and the launch action. The returned
     * handle removes that same observer when the effect ends.
     */
    private static final DisposableEffectResult createLifecycleHandle(
            LifecycleOwner lifecycleOwner,
            MutableStateHolder mutableState,
            ActionsHolder actionsHolder,
            DisposableEffectScope disposableEffectScope) {
        disposableEffectScope.getClass();
        LifecycleObserverImpl lifecycleObserverImpl = new LifecycleObserverImpl(mutableState, actionsHolder, (byte) 3);
        lifecycleOwner.getLifecycle().addObserver(lifecycleObserverImpl);
        return new LifecycleObserverHandle(lifecycleOwner, lifecycleObserverImpl);
    }

    /**
     * Only ON_RESUME with a parked intent does anything; other events and an empty holder are
     * ignored.
     */
    private static final void dispatchLifecycleEvent(
            MutableStateHolder mutableState,
            ActionsHolder actionsHolder,
            LifecycleOwner lifecycleOwner,
            LifecycleEvent lifecycleEvent) {
        lifecycleOwner.getClass();
        lifecycleEvent.getClass();
        if (lifecycleEvent == LifecycleEvent.ON_RESUME) {
            Intent intent = (Intent) mutableState.getValue();
            if (intent != null) {
                // Clearing before launching means a later ON_RESUME does not launch the same
                // intent again.
                mutableState.setValue(null);
                actionsHolder.invoke(intent);
            }
        }
    }

    /**
     * Arms the listener for armKey value i and returns the disposable that undoes it.
     */
    private static final DisposableEffectResult startListeningEffect(
            ArmedKey armedKey,
            int i,
            Context context,
            ActionCallback actionCallback,
            LifecycleOwner lifecycleOwner,
            ActionsHolder actionsHolder,
            MutableStateHolder mutableState,
            DisposableEffectScope disposableEffectScope) {
        disposableEffectScope.getClass();
        ArmedKeyState armedKeyState = (ArmedKeyState) armedKey;
        // Records which armKey this listener belongs to before anything can produce a result, so
        // handleConsentResult accepts results for this send.
        armedKeyState.setIntValue(i);
        SmsRetrieverReceiver smsRetrieverReceiver =
                new SmsRetrieverReceiver(lifecycleOwner, actionsHolder, mutableState, actionCallback);
        // Registered with the SEND permission string, so only broadcasters holding that permission
        // reach the receiver.
        ReceiverRegistrar.registerReceiver(
                context,
                smsRetrieverReceiver,
                new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                "com.google.android.gms.auth.api.phone.permission.SEND",
                null,
                2);
        // Listening starts only after the receiver is registered, so the receiver is in place for
        // a broadcast that follows.
        actionCallback.invoke();
        return new ReceiverDisposable(armedKeyState, mutableState, disposableEffectScope, context, smsRetrieverReceiver);
    }

    private static final Unit invokeUpdate(int i, int i2, ActionsHolder actionsHolder, int i3, Composer composer, int i4) {
        // ORs 1 into the incoming flags before updateChangedFlags adjusts them for the rerun.
        SmsUserConsentEffect(i, i2, actionsHolder, composer, UpdateFlags.updateChangedFlags(i3 | 1));
        return Unit.INSTANCE;
    }

    /**
     * Builds and executes a single request on an SmsRetrieverClient for the USER_CONSENT feature,
     * and returns the task without waiting for it.
     */
    private static final BarcodeTask buildRetriever(Context context) {
        ApiDescriptor api = SmsRetrieverClient.API;
        ClientSettings settings = ClientSettings.DEFAULT;
        ApiOptions options = ApiOptionsDefaults.NONE;
        ApiClient client = new SmsRetrieverClient(context, null, api, options, settings);
        TaskRequestBuilder builder = TaskRequestBuilder.builder();
        builder.call = new SerializerHolder(client, (byte) 26);
        builder.features = new Feature[]{Features.USER_CONSENT};
        builder.methodKey = 1568;

        ClientTask task = client.execute(1, builder.build());
        // Failures are handled by a listener on the main-thread executor rather than thrown to the
        // caller.
        FailureCallback failureCallback = new FailureCallback((byte) 14);
        task.addOnFailureListener(
                TaskExecutors.MAIN_THREAD,
                failureCallback
        );

        return (BarcodeTask) task;
    }

    private static final void reportStartFailure(Exception exc) {
        // Only checks for null and logs; nothing is retried here.
        exc.getClass();
        if (SdkLogger.INSTANCE.isEnabled()) {
            Log.w(TAG, "[SmsUserConsent] startSmsUserConsent unavailable: " + exc);
        }
    }

    // Entry points for the remembered callbacks and listeners created in SmsUserConsentEffect.

    public static void onStartFailure(Exception exc) {
        reportStartFailure(exc);
    }

    public static DisposableEffectResult observeLifecycle(
            LifecycleOwner lifecycleOwner,
            MutableStateHolder mutableState,
            ActionsHolder actionsHolder,
            DisposableEffectScope disposableEffectScope) {
        return createLifecycleHandle(lifecycleOwner, mutableState, actionsHolder, disposableEffectScope);
    }

    /** The observer effect as MultiplexedLambda (kind 15) runs it. */
    public static DisposableEffectResult c(
            LifecycleOwner lifecycleOwner,
            MutableStateHolder mutableState,
            ActionsHolder actionsHolder,
            DisposableScope disposableScope) {
        // The scope is cast to DisposableEffectScope, so the caller must pass an instance of that
        // type or a ClassCastException follows.
        return createLifecycleHandle(lifecycleOwner, mutableState, actionsHolder, (DisposableEffectScope) disposableScope);
    }

    public static void onLifecycleEvent(
            MutableStateHolder mutableState,
            ActionsHolder actionsHolder,
            LifecycleOwner lifecycleOwner,
            LifecycleEvent lifecycleEvent) {
        dispatchLifecycleEvent(mutableState, actionsHolder, lifecycleOwner, lifecycleEvent);
    }

    public static Result launchConsent(CaptureState captureState, Intent intent) {
        return tryLaunchConsent(captureState, intent);
    }

    public static Unit recompose(int i, int i2, ActionsHolder actionsHolder, int i3, Composer composer, int i4) {
        return invokeUpdate(i, i2, actionsHolder, i3, composer, i4);
    }

    public static BarcodeTask startSmsUserConsent(Context context) {
        return buildRetriever(context);
    }

    public static Unit onConsentResult(
            ArmedKey armedKey,
            ActionCallback actionCallback,
            MutableStateHolder state,
            MutableStateHolder state2,
            MutableStateHolder state3,
            ActivityResult activityResult) {
        return handleConsentResult(armedKey, actionCallback, state, state2, state3, activityResult);
    }
}
