package me.didit.sdk.core.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.TimeUnit;

import me.didit.sdk.DiditSdk;
import me.didit.sdk.core.utils.DeviceIdentifier;
import me.didit.sdk.core.utils.SdkLogger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import unnamed.BinaryFunction;

/**
 * WebSocket client that subscribes to the backend's per-session status push
 * (`WS /ws/session_status/?session_token=...`). A divergence of `current_step_v2`
 * from `current_step` is reported as backend processing.
 *
 * Lifecycle:
 *   - [start] opens the connection if none is open.
 *   - [stop] closes it and clears the state. Idempotent.
 *
 * Resilience:
 *   - Exponential backoff (1s, 2s, 4s, 8s, 16s, 30s cap) on disconnect, up to
 *     [MAX_RECONNECT_ATTEMPTS] times. After exhaustion, stays disconnected.
 */
public final class SessionStatusMonitor {

    public static final int NORMAL_CLOSURE = 1000;

    private static final long PING_INTERVAL_SECONDS = 30L;
    private static final int MAX_RECONNECT_ATTEMPTS = 5;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .pingInterval(PING_INTERVAL_SECONDS, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private WebSocket webSocket;
    private @Nullable BinaryFunction onProcessing;
    private boolean stopped;
    private int reconnectAttempts;

    // Last non-null ``current_step``, used when a message omits it.
    private @Nullable String lastStep;

    /** Set true once the WS successfully opens. [reconnectIfDown] uses this to skip re-attempts
     *  while the socket is already live. */
    private boolean connected;

    // MARK: - Lifecycle

    public void start(@NonNull BinaryFunction callback) {
        // A second start while a socket exists is ignored, so the first callback stays in place
        // and the reconnect budget is not reset.
        if (webSocket != null) return;
        onProcessing = callback;
        stopped = false;
        reconnectAttempts = 0;
        connect();
    }

    /** Restarts the connection **only** if it isn't currently up. No-op while [connected] is true. */
    public void reconnectIfDown() {
        if (stopped) return;
        if (onProcessing == null) return; // never started — caller hasn't kicked off the lifecycle
        if (connected) return;
        // Drops any pending backoff reconnect so it cannot open a second socket next to the one
        // opened here.
        mainHandler.removeCallbacksAndMessages(null);
        WebSocket existing = webSocket;
        if (existing != null) existing.cancel();
        webSocket = null;
        reconnectAttempts = 0; // fresh reconnect budget
        connect();
    }

    public void stop() {
        stopped = true;
        mainHandler.removeCallbacksAndMessages(null);
        WebSocket ws = webSocket;
        // The close callback for this socket arrives later and is ignored, because stopped is set
        // and webSocket no longer points at it.
        if (ws != null) ws.close(NORMAL_CLOSURE, null);
        webSocket = null;
        onProcessing = null;
        lastStep = null;
        connected = false;
    }

    // MARK: - Internals

    private void connect() {
        String sessionToken = DiditSdk.INSTANCE.getSessionToken();
        // Without a token or context nothing connects and no retry is scheduled. webSocket stays
        // null, so a later start can try again.
        if (sessionToken == null) return;
        Context context = DiditSdk.INSTANCE.getApplicationContext$sdk_core_release();
        if (context == null) return;
        String deviceId = DeviceIdentifier.INSTANCE.getDeviceId(context);
        String base = ApiConfig.INSTANCE.getBaseUrl()
                .replace("https://", "wss://")
                .replace("http://", "ws://");
        String url = base + "/ws/session_status/?session_token=" + sessionToken + "&device_id=" + deviceId;

        // The session token is left out of the log.
        if (SdkLogger.INSTANCE.isEnabled())
            android.util.Log.i("ExamploSDK", "[FLOW][SessionStatusMonitor] Connecting: " + base + "/ws/session_status/");

        Request request = new Request.Builder().url(url).build();
        webSocket = client.newWebSocket(request, new Listener());
    }

    public final class Listener extends WebSocketListener {
        @Override
        public void onOpen(@NonNull WebSocket socket, @NonNull Response response) {
            ConnectionTrouble.INSTANCE.answered();
            // OkHttp calls the listener on its own thread. All monitor state is changed only on
            // the main thread through these posts.
            mainHandler.post(() -> {
                // Drops events from a socket that stop, reconnectIfDown or scheduleReconnect has
                // already replaced or cleared.
                if (stopped || webSocket != socket) return;
                connected = true;
            });
        }

        @Override
        public void onMessage(@NonNull WebSocket socket, @NonNull String text) {
            ConnectionTrouble.INSTANCE.answered();
            mainHandler.post(() -> {
                if (stopped || webSocket != socket) return;
                // Any received message restores the full reconnect budget.
                reconnectAttempts = 0;
                handle(text);
            });
        }

        @Override
        public void onFailure(@NonNull WebSocket socket, @NonNull Throwable t, @Nullable Response response) {
            mainHandler.post(() -> {
                if (stopped || webSocket != socket) return;
                connected = false;
                // Failure and close both land here. scheduleReconnect clears webSocket, so a
                // second event from the same socket is ignored and each socket causes at most one
                // retry.
                scheduleReconnect();
            });
        }

        @Override
        public void onClosed(@NonNull WebSocket socket, int code, @NonNull String reason) {
            mainHandler.post(() -> {
                if (stopped || webSocket != socket) return;
                connected = false;
                scheduleReconnect();
            });
        }
    }

    /**
     * Text that is malformed or not a JSON object is ignored silently.
     */
    private void handle(@NonNull String text) {
        JsonObject obj;
        try {
            obj = JsonParser.parseString(text).getAsJsonObject();
        } catch (Exception e) {
            return;
        }
        JsonElement cs = obj.get("current_step");
        String currentStep = null;
        if (cs != null && !cs.isJsonNull()) {
            currentStep = cs.getAsString();
        }
        if (currentStep != null) lastStep = currentStep;

        JsonElement v2 = obj.get("current_step_v2");
        // A message without current_step_v2 still updates lastStep but does not invoke the
        // callback.
        if (v2 == null || v2.isJsonNull()) return;
        String currentStepV2 = v2.getAsString();
        if (currentStepV2 == null) return;

        if (currentStep == null) currentStep = lastStep;

        // For example, step "A" with v2 "B" gives true, and "A" with "A" gives false. If no step
        // has been seen yet, the result is false.
        boolean inBackendProcessing = currentStep != null && !currentStepV2.equals(currentStep);

        if (SdkLogger.INSTANCE.isEnabled()) {
            android.util.Log.i("ExamploSDK", "[FLOW][SessionStatusMonitor] current_step=" + currentStep
                    + ", current_step_v2=" + currentStepV2
                    + " -> backendProcessing=" + inBackendProcessing);
        }

        // Fires on every message, even when the step is unchanged.
        BinaryFunction cb = onProcessing;
        if (cb != null) cb.invoke(inBackendProcessing, currentStep);
    }

    private void scheduleReconnect() {
        if (stopped || reconnectAttempts >= MAX_RECONNECT_ATTEMPTS) return;
        // The attempt index is read before the increment. Attempts 0 to 4 wait 1, 2, 4, 8 and 16
        // s, so with five attempts the 30 s cap is never reached.
        int attempt = reconnectAttempts++;
        // Clearing the socket makes late callbacks from the failed socket fail the identity guard.
        webSocket = null;
        double rawDelaySeconds = Math.min(Math.pow(2, attempt), 30.0);
        long delayMs = (long) (rawDelaySeconds * 1000.0);
        mainHandler.postDelayed(() -> {
            // stop also removes this callback, but the check covers a callback that is already
            // running.
            if (!stopped) connect();
        }, delayMs);
    }
}
