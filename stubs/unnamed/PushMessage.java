// Stands for com.google.firebase.messaging.RemoteMessage (not served here): extras is the FCM
// bundle, data the message's data map once read (null until then).
package unnamed;

import android.os.Bundle;

public final class PushMessage {
    public final Bundle extras;
    public CompactMap data;

    public PushMessage(Bundle extras) {
        this.extras = extras;
    }

    /** The notification part, from the bundle's gcm.n.* keys, or null when it has none. */
    public PushNotification getNotification() {
        String title = extras.getString("gcm.n.title");
        String body = extras.getString("gcm.n.body");
        if (title == null && body == null) {
            return null;
        }
        return new PushNotification(title, body);
    }
}
