// Stands for androidx.core.app.NotificationCompat.BigTextStyle (bigText = mBigText).
package unnamed;

public final class BigTextStyle {
    public CharSequence bigText;
}
