// Stands for androidx.core.app.NotificationManagerCompat (post = notify).
package unnamed;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationPoster {
    public final NotificationManagerCompat notificationManager;

    public NotificationPoster(Context context) {
        this.notificationManager = NotificationManagerCompat.from(context);
    }

    public void post(String tag, int id, Notification notification) {
        notificationManager.notify(tag, id, notification);
    }
}
