// Stands for com.google.firebase.messaging.FirebaseMessaging (not served here). It makes a
// registration token the first time it is asked and keeps it until FCM gives a new one. d is its
// install-id setting (v() = the old instance-id API is switched off); g is the executor the token
// fetch runs on.
package com.google.firebase.messaging;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.ho1;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final Settings d = new Settings();
    public final Executor g = Executors.newSingleThreadExecutor();
    private String token;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance(ho1 app) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The kept token, made on first use as an FCM-shaped "<id>:APA91b<random>" string. */
    public synchronized String blockingGetToken() {
        if (token == null) {
            SecureRandom random = new SecureRandom();
            byte[] id = new byte[16];
            byte[] body = new byte[96];
            random.nextBytes(id);
            random.nextBytes(body);
            int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
            token = Base64.encodeToString(id, flags) + ":APA91b" + Base64.encodeToString(body, flags);
        }
        return token;
    }

    /** FCM gives the app a new token (it rotated): kept as the current one and sent to the app's service. */
    public void newToken(String newToken, FirebaseMessagingService service) {
        synchronized (this) {
            token = newToken;
        }
        service.onNewToken(newToken);
    }

    public static final class Settings {
        public boolean apiDisabled;

        public boolean v() {
            return apiDisabled;
        }
    }
}
