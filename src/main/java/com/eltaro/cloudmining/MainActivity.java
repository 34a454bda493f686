/*
 * Hosts the Flutter engine, wiring five method channels (push, device, biometric credential,
 * screen guard, wallet provisioning) when the engine is configured and detaching them in
 * onDestroy. The push and wallet channels are also published to the static PushBridge and
 * WalletBridge under their locks, so the messaging service and static helpers can reach Dart. Push
 * data from the launch intent, and from later intents, is either dispatched as onNotificationTap
 * or parked as pendingLaunchData until the bridge is ready. Provisioning intents follow the same
 * dispatch-or-remember pattern. Activity results for wallet tokenization and permission requests
 * complete a pending MethodResult held by the wallet handler or by the activity.
 */
package com.eltaro.cloudmining;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.tapandpay.issuer.PushTokenizeResult;
import com.google.android.gms.tapandpay.issuer.TokenizationOutcome;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import unnamed.BinaryMessenger;
import unnamed.MessageReply;
import unnamed.BitmapIdentityChecker;
import unnamed.CollectionUtils;
import unnamed.ContextUtils;
import unnamed.DispatchRunnable;
import unnamed.DisplayCutoutHelper;
import unnamed.EngineFragment;
import unnamed.EngineFragmentActivity;
import unnamed.EngineHandle;
import unnamed.IntentExtras;
import unnamed.MultiHandler;
import unnamed.MethodResult;
import unnamed.NotificationMethodHandler;
import unnamed.PathBuilder;
import unnamed.PlatformChannel;
import unnamed.PluginRegistrant;
import unnamed.PushBridge;
import unnamed.PushIntentParser;
import unnamed.SystemBarContrast;
import unnamed.WalletBridge;
import unnamed.WalletProvisioner;
import unnamed.WindowFitting;

/**
 * Hosts the Flutter UI and owns the native platform channels.
 * Edge-to-edge is applied in onCreate.
 */
public final class MainActivity extends EngineFragmentActivity {

    /**
     * These channel references are kept so onDestroy can detach their handlers; each is null
     * before configureFlutterEngine runs and after onDestroy.
     */
    public PlatformChannel pushChannel;
    public PlatformChannel deviceChannel;
    public PlatformChannel biometricChannel;
    public PlatformChannel screenGuardChannel;
    public PlatformChannel walletChannel;
    /**
     * Its pendingResult is completed in onActivityResult when the request code is 31249.
     */
    public WalletProvisioner walletHandler;

    @Override
    public final void configureFlutterEngine(EngineHandle engine) {
        // If the fragment field is null, the fragment manager is searched by tag as a fallback.
        EngineFragment fragment = this.flutterFragment;
        if (fragment == null) {
            fragment = (EngineFragment) getSupportFragmentManager().findFragmentByTag("flutter_fragment");
        }
        // Plugins are registered here unless the fragment's engine comes from the host.
        if (fragment == null || !fragment.delegate.engineFromHost) {
            PluginRegistrant.registerWith(engine);
        }
        PlatformChannel push =
                new PlatformChannel((BinaryMessenger) engine.dartExecutor.binaryMessenger, "eltaro/push");
        // The device channel uses the same handler type with argument 1; only the byte differs.
        push.setMethodCallHandler(new NotificationMethodHandler(this, (byte) 0));
        this.pushChannel = push;
        // Published under PushBridge.lock because the messaging service reads it from its own
        // thread; the ready flag is not set here.
        synchronized (PushBridge.lock) {
            PushBridge.channel = push;
        }
        PlatformChannel device =
                new PlatformChannel((BinaryMessenger) engine.dartExecutor.binaryMessenger, "eltaro/device");
        device.setMethodCallHandler(new NotificationMethodHandler(this, (byte) 1));
        this.deviceChannel = device;
        // The biometric handler receives the main executor, and requireNonNull makes configuration
        // fail immediately if no executor is available.
        MessageReply biometricHost = new MessageReply(this, Objects.requireNonNull(ContextUtils.mainExecutor(this)), (byte) 13);
        PlatformChannel biometric = new PlatformChannel(
                (BinaryMessenger) engine.dartExecutor.binaryMessenger, "eltaro/biometric_credential"
        );
        biometric.setMethodCallHandler(new MultiHandler(biometricHost, (byte) 6));
        this.biometricChannel = biometric;
        PathBuilder screenGuardHost = new PathBuilder(this, (byte) 8);
        PlatformChannel screenGuard =
                new PlatformChannel((BinaryMessenger) engine.dartExecutor.binaryMessenger, "eltaro/screen_guard");
        screenGuard.setMethodCallHandler(new MultiHandler(screenGuardHost, (byte) 7));
        this.screenGuardChannel = screenGuard;
        WalletProvisioner walletHost = new WalletProvisioner(this);
        PlatformChannel wallet = new PlatformChannel((BinaryMessenger) engine.dartExecutor.binaryMessenger, "eltaro/wallet_provisioning");
        // walletHost.channel is what IssuerCredentials.generate uses to call issuerExchange, and
        // it stays null until this assignment.
        wallet.setMethodCallHandler(new WalletMethodChannelHandler(walletHost));
        walletHost.channel = wallet;
        synchronized (WalletBridge.lock) {
            WalletBridge.channel = wallet;
        }
        this.walletHandler = walletHost;
        this.walletChannel = wallet;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        WalletProvisioner wh = this.walletHandler;
        // Results with request code 31249 are handled as the wallet tokenization result; any other
        // code, or a missing wallet handler, falls through to the superclass.
        if (wh != null && requestCode == 31249) {
            MethodResult result = wh.pendingResult;
            if (result == null) {
                return;
            }
            // Cleared before replying, so a second result with the same code finds nothing to
            // answer.
            wh.pendingResult = null;
            // A resultCode of 0 is Android's RESULT_CANCELED, which is reported as status
            // cancelled.
            if (resultCode == 0) {
                result.success(WalletProvisioner.statusResult("cancelled", null));
                return;
            }
            PushTokenizeResult ptr;
            if (intent != null) {
                ptr = (PushTokenizeResult) IntentExtras.getParcelable(
                        intent, "extra_push_tokenize_result", PushTokenizeResult.class
                );
            } else {
                ptr = null;
            }
            // The replies follow a chain: no result parcel gives failed/no_push_tokenize_result,
            // and no first outcome gives failed/no_tokenization_outcome. A true token result gives
            // success; otherwise the reply is refused_by_wallet with the token status as text, so
            // status 3 becomes "3".
            if (ptr == null) {
                result.success(WalletProvisioner.statusResult("failed", "no_push_tokenize_result"));
                return;
            }
            List<TokenizationOutcome> list = ptr.getTokenizationOutcomes();
            // Only the first tokenization outcome is examined; firstOrNull covers an empty list.
            TokenizationOutcome to = (TokenizationOutcome) CollectionUtils.firstOrNull(list);
            if (to == null) {
                result.success(WalletProvisioner.statusResult("failed", "no_tokenization_outcome"));
                return;
            }
            if (to.getTokenResult()) {
                result.success(WalletProvisioner.statusResult("success", null));
                return;
            }
            result.success(
                    WalletProvisioner.statusResult(
                            "refused_by_wallet", String.valueOf(to.getTokenStatus())
                    )
            );
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    public static final int defaultCode;

    static {
        defaultCode = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge setup: the window stops fitting system windows and both bars get color 0
        // (transparent), so Flutter content draws behind them.
        if (Build.VERSION.SDK_INT >= 29) {
            Window window = getWindow();
            Objects.requireNonNull(window);
            // Calling getDecorView installs the decor view before any window attributes are
            // changed.
            window.getDecorView();
            WindowFitting.setDecorFitsSystemWindows(window, false);
            window.setStatusBarColor(0);
            window.setNavigationBarColor(0);
            if (Build.VERSION.SDK_INT >= 28) {
                // Cutout mode 1 (SHORT_EDGES) is raised to 3 (ALWAYS) on API 30 and later; the
                // attributes are rewritten only when the current mode differs.
                int mode = 1;
                if (Build.VERSION.SDK_INT >= 30) {
                    mode = 3;
                }
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes.layoutInDisplayCutoutMode != mode) {
                    DisplayCutoutHelper.setCutoutMode(attributes, mode);
                    window.setAttributes(attributes);
                }
            }
            if (Build.VERSION.SDK_INT >= 29) {
                // Turning off contrast enforcement stops the system from drawing a scrim behind
                // the transparent bars.
                SystemBarContrast.disableStatusBarContrast(window);
                SystemBarContrast.disableNavigationBarContrast(window);
            }
        }
        // On cold start the tap data is parked without checking ready, unlike in onNewIntent.
        HashMap launchData = PushIntentParser.parse(getIntent());
        if (launchData != null) {
            synchronized (PushBridge.lock) {
                PushBridge.pendingLaunchData = launchData;
            }
        }
        // Called both here and in onNewIntent, so a provisioning request is seen whether it starts
        // the activity or arrives later.
        handleProvisioningIntent(getIntent());
    }

    @Override
    public final void onDestroy() {
        // Each channel's handler is detached and its reference dropped, and the bridge state is
        // reset under the matching lock, so static callers stop dispatching to this engine.
        PlatformChannel pc = this.pushChannel;
        if (pc != null) {
            pc.setMethodCallHandler(null);
        }
        // Clearing ready stops dispatch, so later tokens and tap data are parked instead of sent.
        synchronized (PushBridge.lock) {
            PushBridge.channel = null;
            PushBridge.ready = false;
        }
        this.pushChannel = null;
        PlatformChannel dc = this.deviceChannel;
        if (dc != null) {
            dc.setMethodCallHandler(null);
        }
        this.deviceChannel = null;
        PlatformChannel bc = this.biometricChannel;
        if (bc != null) {
            bc.setMethodCallHandler(null);
        }
        this.biometricChannel = null;
        PlatformChannel sc = this.screenGuardChannel;
        if (sc != null) {
            sc.setMethodCallHandler(null);
        }
        this.screenGuardChannel = null;
        PlatformChannel wc = this.walletChannel;
        if (wc != null) {
            wc.setMethodCallHandler(null);
        }
        this.walletChannel = null;
        synchronized (WalletBridge.lock) {
            WalletBridge.channel = null;
            WalletBridge.ready = false;
        }
        WalletProvisioner wh = this.walletHandler;
        if (wh != null) {
            wh.channel = null;
            // With pendingResult dropped, a tokenization result that arrives after destruction
            // finds nothing to complete.
            wh.pendingResult = null;
        }
        this.walletHandler = null;
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent.
        setIntent(intent);
        HashMap data = PushIntentParser.parse(intent);
        if (data != null) {
            synchronized (PushBridge.lock) {
                // When the bridge is not ready, the data replaces any earlier parked launch data;
                // when it is ready, Dart receives onNotificationTap immediately.
                if (!PushBridge.ready) {
                    PushBridge.pendingLaunchData = data;
                } else {
                    PushBridge.dispatch("onNotificationTap", data);
                }
            }
        }
        handleProvisioningIntent(intent);
    }

    /**
     * A static method that uses no activity state; only the tapandpay issuer
     * ACTION_INITIATE_PROVISIONING action proceeds, and a null intent gives a null action.
     */
    public static void handleProvisioningIntent(Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (!BitmapIdentityChecker.areEqual(
                action, "com.google.android.gms.tapandpay.issuer.ACTION_INITIATE_PROVISIONING"
        )) {
            return;
        }
        synchronized (WalletBridge.lock) {
            PlatformChannel channel = WalletBridge.channel;
            // With a ready channel, the dispatch is posted to WalletBridge.handler rather than run
            // inline.
            if (WalletBridge.ready && channel != null) {
                WalletBridge.handler.post(new DispatchRunnable(channel, (byte) 8));
                return;
            }
            // Remembered until the wallet channel is ready.
            WalletBridge.pendingProvisioning = true;
        }
    }

    /**
     * Answered in onRequestPermissionsResult for request code 8021 and then cleared.
     */
    public MethodResult pendingPermissionResult;

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 8021) {
            return;
        }
        // The request counts as granted only when at least one result exists and the first equals
        // 0 (PERMISSION_GRANTED); an empty array counts as denied.
        boolean granted =
                grantResults.length != 0 && grantResults[0] == 0;
        MethodResult pending = this.pendingPermissionResult;
        if (pending != null) {
            pending.success(granted);
        }
        this.pendingPermissionResult = null;
    }
}
