package com.eltaro.cloudmining.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import androidkeystore.AndroidKeyStoreProvider;

import androidx.biometric.BiometricPrompt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.eltaro.cloudmining.MainActivity;
import com.google.android.gms.tapandpay.TapAndPay;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.BinaryMessenger;
import unnamed.BiometricState;
import unnamed.MethodResult;
import unnamed.PushBridge;
import unnamed.WalletBridge;

/**
 * Plays the Dart side of MainActivity's platform channels: it starts the activity as a new process
 * would, calls the channels' methods, and answers the calls the app makes to Dart from the answers
 * it was given (a method it has no answer for is not implemented on the Dart side).
 */
public final class DartPlayer implements BinaryMessenger.DartSide {
    /** One call the app made to Dart. */
    public static final class AppCall {
        public final String channel;
        public final String method;
        public final Object arguments;

        AppCall(String channel, String method, Object arguments) {
            this.channel = channel;
            this.method = method;
            this.arguments = arguments;
        }
    }

    private static final class Answer {
        final Object value;
        final String errorCode;
        final String errorMessage;

        Answer(Object value, String errorCode, String errorMessage) {
            this.value = value;
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }
    }

    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final BinaryMessenger messenger;
    public final List<AppCall> appCalls = new ArrayList<>();
    private final Map<String, Answer> answers = new HashMap<>();
    /** Told of each call the app makes to Dart, and of the answer given. */
    public Listener listener;

    public interface Listener {
        /** answer: "success VALUE", "error CODE MESSAGE" or "not implemented". */
        void onAppCall(AppCall call, String answer);
    }

    private DartPlayer(Intent intent, Listener listener, boolean newDevice) {
        this.listener = listener;
        if (newDevice) {
            // The device's keystore and an empty wallet, kept while its app is started again.
            AndroidKeyStoreProvider.install();
            TapAndPay.tokens.clear();
        }
        // A new process: no state left by a run before.
        synchronized (PushBridge.lock) {
            PushBridge.channel = null;
            PushBridge.ready = false;
            PushBridge.pendingToken = null;
            PushBridge.pendingLaunchData = null;
        }
        synchronized (WalletBridge.lock) {
            WalletBridge.channel = null;
            WalletBridge.ready = false;
            WalletBridge.pendingProvisioning = false;
        }
        BiometricState.keyInvalidated = false;
        controller = Robolectric.buildActivity(MainActivity.class, intent).create();
        activity = controller.get();
        messenger = activity.getFlutterEngine().dartExecutor.binaryMessenger;
        messenger.dartSide = this;
        controller.start().postCreate(null).resume().visible();
        settle();
    }

    /** Starts MainActivity with intent (a launcher intent when null) on a new device. */
    public static DartPlayer launch(Intent intent, Listener listener) {
        return launch(intent, listener, true);
    }

    /** Starts MainActivity with intent: on a new device, or on the one before (its keys and wallet kept). */
    public static DartPlayer launch(Intent intent, Listener listener, boolean newDevice) {
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN);
        }
        return new DartPlayer(intent, listener, newDevice);
    }

    /** What Dart answers when the app calls method on channel. */
    public void answer(String channel, String method, Object value) {
        answers.put(channel + " " + method, new Answer(value, null, null));
    }

    public void answerError(String channel, String method, String code, String message) {
        answers.put(channel + " " + method, new Answer(null, code, message));
    }

    /** Dart calls a channel's method; waits a little for an answer that comes later. */
    public BinaryMessenger.Reply call(String channel, String method, Object arguments) {
        BinaryMessenger.Reply reply = messenger.call(channel, method, arguments);
        settle(reply);
        return reply;
    }

    @Override
    public void onMethodCall(String channel, String method, Object arguments, MethodResult result) {
        AppCall call = new AppCall(channel, method, arguments);
        appCalls.add(call);
        Answer answer = answers.get(channel + " " + method);
        String shown;
        if (answer == null) {
            shown = "not implemented";
            result.notImplemented();
        } else if (answer.errorCode != null) {
            shown = "error " + answer.errorCode + " " + answer.errorMessage;
            result.error(answer.errorCode, answer.errorMessage, null);
        } else {
            shown = "success " + answer.value;
            result.success(answer.value);
        }
        if (listener != null) {
            listener.onAppCall(call, shown);
        }
    }

    /**
     * The user is recognised at the biometric prompt. The prompt hands back the CryptoObject it was
     * given, as Android does (Robolectric's prompt hands back none), through androidx.biometric's
     * view model, whose members are package-private.
     */
    public void biometricRecognised() throws ReflectiveOperationException {
        Class<?> modelClass = Class.forName("androidx.biometric.BiometricViewModel");
        Object model = new ViewModelProvider(activity).get((Class<ViewModel>) modelClass);
        Method getCrypto = modelClass.getDeclaredMethod("getCryptoObject");
        getCrypto.setAccessible(true);
        Constructor<BiometricPrompt.AuthenticationResult> result = BiometricPrompt.AuthenticationResult.class
                .getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
        result.setAccessible(true);
        Method setResult = modelClass.getDeclaredMethod("setAuthenticationResult", BiometricPrompt.AuthenticationResult.class);
        setResult.setAccessible(true);
        setResult.invoke(model, result.newInstance(getCrypto.invoke(model), BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        settle();
    }

    /**
     * The user answers the last permission request of asking: Android hands the answer back through
     * the activity's dispatch of the request's result, which lets it ask again. False when it asked
     * none.
     */
    public static boolean answerPermissions(Activity asking, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        if (request == null) {
            return false;
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(asking.getApplication()).grantPermissions(request.requestedPermissions);
        }
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(asking).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
        return true;
    }

    /**
     * The user taps the shown notification titled title: the system sends its content intent as the
     * app built it, clears the notification when it cancels itself, and the activity on screen
     * (single top) gets the intent. False when no notification shows title.
     */
    public boolean tapNotification(String title) throws PendingIntent.CanceledException {
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        for (StatusBarNotification shown : manager.getActiveNotifications()) {
            Notification notification = shown.getNotification();
            if (title.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                notification.contentIntent.send();
                if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    manager.cancel(shown.getTag(), shown.getId());
                }
                controller.newIntent(shadowOf(activity).getNextStartedActivity());
                settle();
                return true;
            }
        }
        return false;
    }

    /**
     * Runs what the main thread has queued, and lets a frame's time pass: a window whose flags
     * changed (the screen guard) holds later messages behind its next frame.
     */
    public void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** Runs the main thread until reply is answered, or for about two seconds (other threads may work meanwhile). */
    public void settle(BinaryMessenger.Reply reply) {
        for (int i = 0; i < 200; i++) {
            settle();
            if (reply.outcome != null) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
