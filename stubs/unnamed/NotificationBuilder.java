// Stands for androidx.core.app.NotificationCompat.Builder, whose fields the code sets directly
// (notification = mNotification, color = mColor, contentTitle/contentText, priority,
// contentIntent); build() hands them to the real builder.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public final class NotificationBuilder {
    public final Notification notification = new Notification();
    public int color;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int priority;
    public PendingIntent contentIntent;
    private final NotificationCompat.Builder builder;

    public NotificationBuilder(Context context, String channelId) {
        this.builder = new NotificationCompat.Builder(context, channelId);
    }

    public static CharSequence limitText(CharSequence text) {
        // NotificationCompat.Builder keeps at most 5 * 1024 characters of a text.
        if (text != null && text.length() > 5 * 1024) {
            return text.subSequence(0, 5 * 1024);
        }
        return text;
    }

    public NotificationBuilder setStyle(BigTextStyle style) {
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(style.bigText));
        return this;
    }

    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    /**
     * Of the fields written to notification, only icon reaches the result here; the library's
     * builder also carries over when, flags, defaults and more from its mNotification.
     */
    public Notification build() {
        return builder.setSmallIcon(notification.icon)
                .setColor(color)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setPriority(priority)
                .setContentIntent(contentIntent)
                .build();
    }
}
