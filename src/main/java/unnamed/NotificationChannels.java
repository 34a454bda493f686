/*
 * Creates or refreshes the app's notification channel at high importance on Android 8.0 (API 26)
 * and later, and does nothing below that. ensureCreated reads the channel as it stands, fills null
 * arguments from it, then re-creates it; ensure only forwards to ensureCreated.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.eltaro.cloudmining.apk.R;

/**
 * The app's one notification channel, eltaro_default. A null name or description keeps what the
 * channel already has (the default name at first).
 */
public final class NotificationChannels {
    public static final String DEFAULT_ID = "eltaro_default";

    private NotificationChannels() {
    }

    public static void ensureCreated(Context context, String name, String description) {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        NotificationChannel existing = manager.getNotificationChannel(DEFAULT_ID);
        CharSequence channelName = name != null ? name
                : existing != null ? existing.getName() : context.getString(R.string.notification_channel_name);
        NotificationChannel channel =
                new NotificationChannel(DEFAULT_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
        String channelDescription = description != null ? description
                : existing != null ? existing.getDescription() : null;
        // With no description passed and none stored, the channel is left without one rather than
        // given null.
        if (channelDescription != null) {
            channel.setDescription(channelDescription);
        }
        // Creating a channel whose id already exists updates the existing channel in place, which
        // is how a later call with a new name or description takes effect.
        manager.createNotificationChannel(channel);
    }

    public static void ensure(Context context, String name, String description) {
        ensureCreated(context, name, description);
    }
}
