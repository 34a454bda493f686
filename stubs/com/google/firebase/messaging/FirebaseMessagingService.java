// Stands for com.google.firebase.messaging.FirebaseMessagingService (Firebase Messaging is not
// served here): the service FCM delivers messages and new tokens to. The start and tests deliver
// them by calling onMessageReceived / onNewToken on the app's subclass.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.PushMessage;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(PushMessage message) {
    }

    public void onNewToken(String token) {
    }

    /** EnhancedIntentService.finishTask: the intent's work is done; the stand-in holds no wake lock and counts no tasks. */
    public void a(Intent intent) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
