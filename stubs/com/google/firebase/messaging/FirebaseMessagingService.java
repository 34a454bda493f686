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

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
