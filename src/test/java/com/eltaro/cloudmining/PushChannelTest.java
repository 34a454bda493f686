/*
 * Tests the push and device channels against a freshly launched activity and a separately set-up
 * EltaRoMessagingService. Messages and tokens are fed into the service; what reaches Dart is read
 * from dart.appCalls, and what the system shows comes from NotificationManager. Several tests
 * hinge on order: messages, tokens and taps reach Dart only after its initialize call, while
 * notifications are posted either way. The permission tests pair a reply still waiting with the
 * activity's permission result. The token, device id and initial message tests check what is kept
 * or used up between calls.
 */
package com.eltaro.cloudmining;

import static com.eltaro.cloudmining.MainActivityStartTest.success;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import com.eltaro.cloudmining.start.DartPlayer;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.BinaryMessenger;
import unnamed.PushMessage;
import unnamed.ho1;

/** Push messages, tokens, notification taps and the permission request; the device id. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PushChannelTest {
    /**
     * Recreated before each test; a test may replace it with a launch that carries its own intent.
     */
    private DartPlayer dart;
    private EltaRoMessagingService service;

    @Before
    public void start() {
        dart = DartPlayer.launch(null, null);
        service = Robolectric.setupService(EltaRoMessagingService.class);
    }

    /**
     * Only the method names, in the order the app called Dart.
     */
    private List<String> methods() {
        return dart.appCalls.stream().map(c -> c.method).collect(Collectors.toList());
    }

    /**
     * Each call as the method, a space and the arguments' toString, so the expected strings use
     * single-entry maps, where entry order cannot vary.
     */
    private List<String> appCalls() {
        return dart.appCalls.stream().map(c -> c.method + " " + c.arguments).collect(Collectors.toList());
    }

    /**
     * Under Robolectric the activity's NotificationManager holds what the service posted, so this
     * reads the notifications currently shown.
     */
    private StatusBarNotification[] shown() {
        return dart.activity.getSystemService(NotificationManager.class).getActiveNotifications();
    }

    /**
     * Expects alternating keys and values, an even count; settle after delivery lets any call the
     * service posts reach the recorded app calls.
     */
    private void deliver(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        service.onMessageReceived(new PushMessage(bundle));
        dart.settle();
    }

    @Test
    public void messageGoesToDartAndShowsInboxNotificationThatDartCancels() {
        dart.call("eltaro/push", "initialize", null);
        // Dart gets the message id, title, body and custom keys but not from or gcm.n.e, and
        // inboxMessageId as given; the notification's tag uses the trimmed id, so " 42 " gives
        // inbox:42.
        deliver("google.message_id", "m-1", "gcm.n.title", "Payout", "gcm.n.body", "Sent", "inboxMessageId", " 42 ",
                "from", "sender", "gcm.n.e", "1");

        assertEquals(List.of("onMessage"), methods());
        assertEquals(Map.of("messageId", "m-1", "title", "Payout", "body", "Sent", "inboxMessageId", " 42 "),
                dart.appCalls.get(0).arguments);
        assertEquals("inbox:42", shown()[0].getTag());
        // Ids may come as numbers or strings: 7 matches no shown notification, and "42" removes
        // the one tagged inbox:42.
        dart.call("eltaro/push", "cancelInboxNotifications", Map.of("ids", List.of(7, "42")));
        assertEquals(0, shown().length);
    }

    @Test
    public void tokenBeforeInitializeIsSentOnceWhenDartInitializes() {
        // Tokens that arrive before initialize are held, not sent; only the newest, "new", is
        // kept, and the repeated initialize does not send it twice, so Dart sees it once, then
        // "later".
        service.onNewToken("old");
        service.onNewToken("new");
        dart.settle();
        assertTrue(appCalls().isEmpty());

        dart.call("eltaro/push", "initialize", null);
        dart.call("eltaro/push", "initialize", null);
        service.onNewToken("later");
        dart.settle();

        assertEquals(List.of("onToken new", "onToken later"), appCalls());
    }

    @Test
    public void messageBeforeInitializeIsNotSentButShown() {
        // Without initialize the message still posts a notification; with no inbox id it carries
        // no tag.
        deliver("gcm.n.body", "Hello");
        assertTrue(appCalls().isEmpty());
        assertEquals(1, shown().length);
        assertNull(shown()[0].getTag());
    }

    @Test
    public void messageWithoutTextShowsNothing() {
        dart.call("eltaro/push", "initialize", null);
        // A title of a single space counts as no text, so nothing is shown, yet Dart still gets
        // the data with the title as given.
        deliver("kind", "sync", "gcm.n.title", " ");
        assertEquals(Map.of("kind", "sync", "title", " "), dart.appCalls.get(0).arguments);
        assertEquals(0, shown().length);
    }

    @Test
    public void notificationTapLaunchDataIsReadOnce() {
        // A launch intent flagged with hw_push carries the tapped message; the first
        // getInitialMessage returns its messageId as a map, and the second returns null because
        // the data was used up.
        Intent tap = new Intent(Intent.ACTION_MAIN).putExtra("hw_push", true).putExtra("messageId", "m-7");
        dart = DartPlayer.launch(tap, null);

        assertEquals(Map.of("messageId", "m-7"), success(dart.call("eltaro/push", "getInitialMessage", null)));
        assertNull(success(dart.call("eltaro/push", "getInitialMessage", null)));
    }

    @Test
    public void tapWhileRunningGoesToDartOnceInitialized() {
        Intent tap = new Intent().putExtra("hw_push", true).putExtra("messageId", "m-8");
        // A tap that arrives before initialize is dropped, not queued: only the tap sent after
        // initialize reaches Dart.
        dart.controller.newIntent(tap);
        assertTrue(appCalls().isEmpty());

        dart.call("eltaro/push", "initialize", null);
        dart.controller.newIntent(tap);
        dart.settle();
        assertEquals(List.of("onNotificationTap {messageId=m-8}"), appCalls());
    }

    @Test
    public void permissionRequestIsAnsweredByTheUserOnce() {
        // The first request waits on the user with no outcome yet; a second one made while it
        // waits answers false at once.
        BinaryMessenger.Reply first = dart.messenger.call("eltaro/push", "requestPermission", null);
        BinaryMessenger.Reply second = dart.messenger.call("eltaro/push", "requestPermission", null);
        assertNull(first.outcome);
        assertEquals(false, success(second));

        // A grant delivered with request code 8021 answers the waiting reply true.
        dart.activity.onRequestPermissionsResult(8021, new String[] {"android.permission.POST_NOTIFICATIONS"}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(true, success(first));
        // No request is waiting now: a late or empty result answers nothing.
        dart.activity.onRequestPermissionsResult(8021, new String[0], new int[0]);
    }

    @Test
    public void deniedPermissionIsAskedAgainAndGranted() {
        // A denial answers false and does not stop a later request from asking the user again.
        BinaryMessenger.Reply denied = dart.messenger.call("eltaro/push", "requestPermission", null);
        assertTrue(DartPlayer.answerPermissions(dart.activity, false));
        assertEquals(false, success(denied));

        BinaryMessenger.Reply granted = dart.messenger.call("eltaro/push", "requestPermission", null);
        assertNull(granted.outcome);
        assertTrue(DartPlayer.answerPermissions(dart.activity, true));
        assertEquals(true, success(granted));
    }

    @Test
    public void tokenIsMadeOnceAndKeptUntilItRotates() {
        // getToken makes a token once and returns it unchanged until the messaging instance issues
        // a new one, which later calls then return.
        Object token = success(dart.call("eltaro/push", "getToken", null));
        assertNotNull(token);
        assertEquals(token, success(dart.call("eltaro/push", "getToken", null)));
        FirebaseMessaging.getInstance(ho1.b()).newToken("rotated", service);
        assertEquals("rotated", success(dart.call("eltaro/push", "getToken", null)));
    }

    @Test
    public void deviceIdIsKeptAndUnknownMethodsAreNotImplemented() {
        // The id persists in the hw_device_identity preferences under device_id, and each channel
        // answers only its own methods, so getDeviceId on the push channel is notImplemented.
        Object id = success(dart.call("eltaro/device", "getDeviceId", null));
        assertEquals(id, success(dart.call("eltaro/device", "getDeviceId", null)));
        assertEquals(id, dart.activity.getSharedPreferences("hw_device_identity", Context.MODE_PRIVATE).getString("device_id", null));
        assertEquals("notImplemented", dart.call("eltaro/device", "setBadge", null).outcome);
        assertEquals("notImplemented", dart.call("eltaro/push", "getDeviceId", null).outcome);
    }

    @Test
    public void channelSetsNameAndDescriptionDartGives() {
        // The name and description given before initialize are applied to the eltaro_default
        // channel, whose importance must be at least high.
        dart.call("eltaro/push", "ensureNotificationChannel", Map.of("name", "Payouts", "description", "Mining payouts"));
        dart.call("eltaro/push", "initialize", null);
        android.app.NotificationChannel channel =
                dart.activity.getSystemService(NotificationManager.class).getNotificationChannel("eltaro_default");
        assertEquals("Payouts", channel.getName().toString());
        assertEquals("Mining payouts", channel.getDescription());
        assertFalse(channel.getImportance() < NotificationManager.IMPORTANCE_HIGH);
    }
}
