/*
 * Launches the main activity with no intent and no saved state, then sends one method call on each
 * of the app's five channels. Each call must answer success with a value of the expected kind, and
 * an unknown method on the push channel must answer notImplemented. A second test feeds a push
 * message through the messaging service, taps its notification and reads the last call the app
 * made to Dart.
 */
package com.eltaro.cloudmining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.eltaro.cloudmining.start.DartPlayer;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.BinaryMessenger;
import unnamed.PushMessage;

/** The app starts, and each of its five channels answers Dart. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainActivityStartTest {
    @Test
    public void mainActivityStartsAndEachChannelAnswers() {
        DartPlayer dart = DartPlayer.launch(null, null);

        assertTrue(success(dart.call("eltaro/push", "areNotificationsEnabled", null)) instanceof Boolean);
        assertTrue(success(dart.call("eltaro/device", "getDeviceId", null)) instanceof String);
        // A fresh launch has no invalidated biometric credential and no screen capture going on,
        // so both answer false.
        assertEquals(false, success(dart.call("eltaro/biometric_credential", "wasInvalidated", null)));
        assertEquals(false, success(dart.call("eltaro/screen_guard", "isCaptured", null)));
        // Robolectric has no Play services, so the wallet is not available.
        assertEquals(false, success(dart.call("eltaro/wallet_provisioning", "probe", null)));
        assertEquals("notImplemented", dart.call("eltaro/push", "nope", Map.of()).outcome);
    }

    @Test
    public void aTappedNotificationHandsItsMessageToDart() throws Exception {
        DartPlayer dart = DartPlayer.launch(null, null);
        // Initialize comes first, or the later tap would not be handed to Dart.
        dart.call("eltaro/push", "initialize", Map.of());
        Bundle message = new Bundle();
        message.putString("gcm.n.title", "Payout sent");
        message.putString("inboxMessageId", "42");
        // The messaging service is set up on its own and given a message built from the Bundle;
        // the notification it posts is then found by its title.
        Robolectric.setupService(EltaRoMessagingService.class).onMessageReceived(new PushMessage(message));
        assertTrue(dart.tapNotification("Payout sent"));
        DartPlayer.AppCall tap = dart.appCalls.get(dart.appCalls.size() - 1);
        assertEquals("onNotificationTap", tap.method);
        assertEquals("42", ((Map<?, ?>) tap.arguments).get("inboxMessageId"));
    }

    /**
     * Shared by the other test classes: fails unless the reply's outcome is success, then returns
     * its value, which may be null.
     */
    static Object success(BinaryMessenger.Reply reply) {
        assertEquals("success", reply.outcome);
        return reply.value;
    }
}
