// Stands for com.google.firebase.messaging.RemoteMessage.Notification.
package unnamed;

/**
 * Holds only title and body, while the library's class carries more.
 */
public final class PushNotification {
    public final String title;
    public final String body;

    public PushNotification(String title, String body) {
        this.title = title;
        this.body = body;
    }
}
