/*
 * Turns each push delivery into an event map, forwards it to the Dart side through PushBridge when
 * that bridge is ready, and then posts a status-bar notification of its own. The event map starts
 * from the message data, which is rebuilt from the raw extras when absent. It then gains title,
 * body and messageId, and finally becomes the launch intent's extras, so a tap reopens
 * MainActivity with the same fields. Each read or write of PushBridge state here happens under
 * PushBridge.lock, the same lock MainActivity uses when it sets or clears the channel and ready
 * flag. New tokens either go straight to Dart or wait in PushBridge.pendingToken.
 */
package com.eltaro.cloudmining;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.eltaro.cloudmining.apk.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.BigTextStyle;
import unnamed.CompactMap;
import unnamed.NotificationBuilder;
import unnamed.NotificationChannels;
import unnamed.NotificationPoster;
import unnamed.PushBridge;
import unnamed.PushMessage;
import unnamed.PushNotification;
import unnamed.StringUtils;

/**
 * Routes FCM deliveries into the shared dispatch/buffer layer and also builds
 * an Android notification directly from the message when possible.
 */
public final class EltaRoMessagingService extends FirebaseMessagingService {

    /**
     * Supplies the request code and notification id for notifications without an inbox tag. It
     * starts at 1 and is shared by every service instance in the process, and getAndIncrement
     * gives concurrent deliveries distinct numbers.
     */
    public static final AtomicInteger notificationCounter = new AtomicInteger(1);

    @Override
    public final void onMessageReceived(PushMessage message) {
        // When data is null the map is rebuilt from the raw extras, keeping only String values and
        // dropping transport keys (google.*, gcm.*, from, message_type, collapse_key). For
        // example, extras holding google.message_id=x and score=5 yield just {score=5}.
        BaseBundle extras = message.extras;
        if (message.data == null) {
            CompactMap notification = new CompactMap(0);
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) {
                    if (key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from") || key.equals("message_type") || key.equals("collapse_key")) {
                        continue;
                    } else {
                        notification.put(key, (String) value);
                    }
                }
            }
            // Stored back on the message, so later reads of message.data return this same map.
            message.data = notification;
        }
        CompactMap data = message.data;
        // Copied into a mutable HashMap so that adding title, body and messageId does not alter
        // message.data; a notification title or body overwrites a data key of the same name.
        Map<String, Object> event = new HashMap<>(data);
        PushNotification n = message.getNotification();
        if (n != null) {
            String title = (String) n.title;
            if (title != null) {
                event.put("title", title);
            }
            String body = (String) n.body;
            if (body != null) {
                event.put("body", body);
            }
        }
        // The google-prefixed id is preferred and the plain message_id key is the fallback; when
        // both are absent, no messageId key is added.
        String messageId = extras.getString("google.message_id");
        if (messageId == null) {
            messageId = extras.getString("message_id");
        }
        if (messageId != null) {
            event.put("messageId", messageId);
        }
        // Dispatch happens only when the bridge is marked ready; otherwise the event is neither
        // forwarded nor queued here, though the notification below is still posted.
        synchronized (PushBridge.lock) {
            if (PushBridge.ready) {
                PushBridge.dispatch("onMessage", event);
            }
        }
        // Title and body come from the notification part, falling back to the event map.
        PushNotification notif = message.getNotification();
        // Because a notification title has already overwritten event's title, the fallback
        // effectively covers data-only messages that carry a title key.
        String title = null;
        if (notif != null && notif.title != null) {
            title = (String) notif.title;
        } else {
            Object fallback = event.get("title");
            if (fallback instanceof String) {
                title = (String) fallback;
            }
        }
        PushNotification notifForBody = message.getNotification();
        String body = null;
        if (notifForBody != null && notifForBody.body != null) {
            body = (String) notifForBody.body;
        } else {
            Object fallback = event.get("body");
            if (fallback instanceof String) {
                body = (String) fallback;
            }
        }
        // The method stops only when both fields are null or blank; one non-blank field, such as a
        // body with no title, still produces a notification.
        if ((title == null || StringUtils.isBlank(title))
                && (body == null || StringUtils.isBlank(body))) {
            // No visible notification content → no status-bar notification.
            return;
        }
        Context context = this;
        // Runs before the builder, which names the eltaro_default channel id.
        NotificationChannels.ensureCreated(context, null, null);
        Intent launch = new Intent(context, MainActivity.class);
        // NEW_TASK is required to start an activity from a service context; SINGLE_TOP lets a
        // running MainActivity receive the tap through onNewIntent instead of creating a new
        // instance.
        launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A marker extra added alongside the event fields; these extras are what MainActivity
        // passes to PushIntentParser on launch or in onNewIntent.
        launch.putExtra("hw_push", true);
        // Only String, Boolean, Integer and Long values are copied, and any other value type is
        // left out of the launch intent.
        for (Map.Entry entry : event.entrySet()) {
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            if (v instanceof String) {
                launch.putExtra(k, (String) v);
            } else if (v instanceof Boolean) {
                launch.putExtra(k, ((Boolean) v).booleanValue());
            } else if (v instanceof Integer) {
                launch.putExtra(k, ((Number) v).intValue());
            } else if (v instanceof Long) {
                launch.putExtra(k, ((Number) v).longValue());
            }
        }
        // Drawn for every notification, even when the inbox tag below replaces it as the request
        // code.
        int requestCode = notificationCounter.getAndIncrement();
        Object iid = event.get("inboxMessageId");
        String rawInbox = null;
        // A string inbox id is only used when it consists of digits only.
        if (iid instanceof String) {
            // The id is trimmed first, so " 42 " is accepted as 42, while "4a" or an empty string
            // leaves rawInbox null; Integer and Long ids are converted directly.
            String s = StringUtils.trim((String) iid).toString();
            if (s.length() > 0) {
                boolean allDigits = true;
                for (int i = 0; i < s.length(); i++) {
                    if (!Character.isDigit(s.charAt(i))) {
                        allDigits = false;
                        break;
                    }
                }
                if (allDigits) {
                    rawInbox = s;
                }
            }
        } else if (iid instanceof Integer) {
            rawInbox = String.valueOf(((Number) iid).intValue());
        } else if (iid instanceof Long) {
            rawInbox = String.valueOf(((Number) iid).longValue());
        }
        // With inbox id 42 the tag is "inbox:42" and its hashCode becomes the request code, so
        // notifications for one inbox message share a PendingIntent (FLAG_UPDATE_CURRENT refreshes
        // its extras) and replace each other through tag plus id 0. Without an inbox id, the
        // counter value serves as both request code and notification id.
        String notificationTag = rawInbox != null ? "inbox:" + rawInbox : null;
        int finalRequestCode = notificationTag != null ? notificationTag.hashCode() : requestCode;
        // FLAG_IMMUTABLE keeps the PendingIntent safe on Android 12+.
        int pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, finalRequestCode, launch, pendingFlags
        );
        NotificationBuilder builder =
                new NotificationBuilder(context, "eltaro_default");
        builder.notification.icon = R.drawable.ic_stat_notification;
        builder.color = context.getColor(R.color.notification_accent);
        // The body is used twice, as the collapsed text and as the expanded BigTextStyle text, and
        // each use passes through limitText.
        builder.contentTitle = NotificationBuilder.limitText(title);
        builder.contentText = NotificationBuilder.limitText(body);
        BigTextStyle style = new BigTextStyle();
        style.bigText = NotificationBuilder.limitText(body);
        builder.setStyle(style);
        builder.priority = Notification.PRIORITY_HIGH;
        // Auto-cancel removes the notification once its content intent is tapped.
        builder.setAutoCancel(true);
        builder.contentIntent = pendingIntent;
        Notification notification = builder.build();
        NotificationPoster nm = new NotificationPoster(context);
        // When the user has disabled notifications nothing is posted, but the event has already
        // been dispatched above.
        if (nm.notificationManager.areNotificationsEnabled()) {
            String cleanupTag = notificationTag;
            if (cleanupTag != null) {
                nm.post(cleanupTag, 0, notification);
            } else {
                nm.post(null, requestCode, notification);
            }
        }
    }

    @Override
    public final void onNewToken(String str) {
        // Under the lock the token either goes to Dart at once or is parked in pendingToken, where
        // a later token overwrites an earlier parked one.
        synchronized (PushBridge.lock) {
            if (PushBridge.ready) {
                PushBridge.dispatch("onToken", str);
                return;
            }
            PushBridge.pendingToken = str;
        }
    }
}
